/*
 * Pairs a word, keyed by its id, with its meaning.
 */
package braneno.app.ui.feature_review

data class RootMatchPair(
    val wordId: Long,
    val word: String,
    val meaning: String
)
