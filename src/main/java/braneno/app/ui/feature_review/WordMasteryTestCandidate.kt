/*
 * Holds a word with its definitions and stored mastery score, for building test questions.
 */
package braneno.app.ui.feature_review

data class WordMasteryTestCandidate(
    val wordId: Long,
    val word: String,
    val phonetic: String,
    val definitions: List<String>,
    val storedMasteryScore: Int
)
