/*
 * Bird-release mini-game state for one root node, tracking its rounds, the current round, the
 * freed words and the wrong attempts.
 */
package braneno.app.ui.feature_review

data class BirdReleaseSession(
    override val node: RootMapNode,
    val rounds: List<BirdRound>,
    val currentIndex: Int,
    val freedWords: List<String>,
    val wrongAttempts: Int,
    override val isFinished: Boolean,
    override val result: RootMiniGameResult?
) : MiniGameSession {
    /**
     * Fixed type tag for this session kind.
     */
    override val type = RootMiniGameType.BIRD_RELEASE
}
