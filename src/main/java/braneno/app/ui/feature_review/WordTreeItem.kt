/*
 * Holds a word's id, text and definition together as one value.
 */
package braneno.app.ui.feature_review

data class WordTreeItem(
    val wordId: Long,
    val word: String,
    val definition: String
)
