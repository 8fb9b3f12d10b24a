/*
 * One pickable word in a bird round, carrying a colour index.
 */
package braneno.app.ui.feature_review

data class BirdCandidate(
    val wordId: Long,
    val word: String,
    val colorIndex: Int
)
