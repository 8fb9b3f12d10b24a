/*
 * Holds an immutable snapshot of a fragment-building mini-game: the target word, clue, expected
 * tokens, slot contents by token id, spare tokens and wrong-attempt count.
 */
package braneno.app.ui.feature_review

data class FragmentBuildSession(
    override val node: RootMapNode,
    val targetWord: String,
    val translation: String?,
    val clue: String,
    val correctTokens: List<String>,
    val slotTokenIds: List<String?>,
    val availableTokens: List<RootFragmentToken>,
    val wrongAttempts: Int,
    override val isFinished: Boolean,
    override val result: RootMiniGameResult?
) : MiniGameSession {
    override val type: RootMiniGameType = RootMiniGameType.FRAGMENT_BUILD
}
