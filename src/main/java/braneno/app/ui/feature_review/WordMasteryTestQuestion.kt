/*
 * Holds one multiple-choice word question: its options, the index of the correct one, and the
 * stored mastery score.
 */
package braneno.app.ui.feature_review

data class WordMasteryTestQuestion(
    val wordId: Long,
    val word: String,
    val phonetic: String,
    val correctMeaning: String,
    val options: List<String>,
    val correctOptionIndex: Int,
    val storedMasteryScore: Int
)
