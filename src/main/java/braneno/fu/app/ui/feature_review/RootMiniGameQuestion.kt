/*
 * Holds one quiz question: a word, its clue, and options with the index of the correct one.
 */
package braneno.fu.app.ui.feature_review

data class RootMiniGameQuestion(
    val wordId: Long,
    val word: String,
    val phonetic: String?,
    val clue: String,
    val correctMeaning: String?,
    val options: List<String>,
    val correctOptionIndex: Int
)
