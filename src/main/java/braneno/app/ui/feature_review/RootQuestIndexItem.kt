/*
 * Holds a label with its count, using data-class equality and copy.
 */
package braneno.app.ui.feature_review

data class RootQuestIndexItem(
    val label: String,
    val count: Int
)
