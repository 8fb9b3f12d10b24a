/*
 * Holds one answered word: chosen meaning (null if none), correct meaning, result.
 */
package braneno.app.ui.feature_review

data class WordMasteryReviewItem(
    val word: String,
    val phonetic: String,
    val selectedMeaning: String?,
    val correctMeaning: String,
    val isCorrect: Boolean
)
