/*
 * Holds a listening mini-game's state: its question rounds, the current round and selection,
 * whether it was answered, correct answers and streaks, and its finish state and result.
 */
package braneno.app.ui.feature_review

data class ListeningSession(
    override val node: RootMapNode,
    val rounds: List<WordMasteryTestQuestion>,
    val currentIndex: Int,
    val selectedIndex: Int?,
    val answered: Boolean,
    val correctCount: Int,
    val streak: Int,
    val bestStreak: Int,
    override val isFinished: Boolean,
    override val result: RootMiniGameResult?,
) : MiniGameSession {
    override val type = RootMiniGameType.LISTENING
}
