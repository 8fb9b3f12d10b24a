/*
 * Holds an immutable snapshot of a timed defense mini-game round: question waves, current index,
 * health, combo counters and the selected answer, with the game type fixed to DEFENSE.
 */
package braneno.app.ui.feature_review

import braneno.fu.app.ui.feature_review.RootMiniGameQuestion

data class DefenseSession(
    override val node: RootMapNode,
    val waves: List<RootMiniGameQuestion>,
    val currentIndex: Int,
    val health: Int,
    val combo: Int,
    val bestCombo: Int,
    val correctCount: Int,
    val answered: Boolean,
    val selectedIndex: Int?,
    val startedAt: Long,
    val totalDurationMs: Long = 45000L,
    override val isFinished: Boolean,
    override val result: RootMiniGameResult?
) : MiniGameSession {
    override val type: RootMiniGameType = RootMiniGameType.DEFENSE
}
