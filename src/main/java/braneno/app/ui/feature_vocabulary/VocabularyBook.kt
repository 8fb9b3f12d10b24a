/*
 * Holds a vocabulary book's id, its name and its total word count.
 */
package braneno.app.ui.feature_vocabulary

data class VocabularyBook(
    val bookId: String,
    val name: String,
    val totalWords: Int
)
