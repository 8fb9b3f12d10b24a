/*
 * Holds the outcome of a mini-game: stars, whether it unlocks, and display texts.
 */
package braneno.app.ui.feature_review

data class RootMiniGameResult(
    val stars: Int,
    val passedForUnlock: Boolean,
    val summary: String,
    val scoreLabel: String
)
