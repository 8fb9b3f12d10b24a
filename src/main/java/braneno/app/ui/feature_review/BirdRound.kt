/*
 * One round pairs a word's definition with its candidate words.
 */
package braneno.app.ui.feature_review

data class BirdRound(
    val wordId: Long,
    val definition: String,
    val candidates: List<BirdCandidate>
)
