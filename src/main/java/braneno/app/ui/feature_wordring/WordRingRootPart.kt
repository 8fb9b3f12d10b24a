/*
 * Pairs one part of a word with that part's meaning.
 */
package braneno.app.ui.feature_wordring

data class WordRingRootPart(
    val part: String,
    val meaning: String
)
