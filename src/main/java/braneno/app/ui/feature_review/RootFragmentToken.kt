/*
 * Holds one text fragment with an id, plus highlight and decoy flags that both default to false.
 */
package braneno.app.ui.feature_review

data class RootFragmentToken(
    val id: String,
    val text: String,
    val highlight: Boolean = false,
    val isDecoy: Boolean = false
)
