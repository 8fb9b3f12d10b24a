/*
 * Holds the state of a spelling mini game for one map node: the target word, translation, clue,
 * available letters, the word assembled so far and the count of wrong attempts.
 */
package braneno.app.ui.feature_review

data class SpellingSession(
    override val node: RootMapNode,
    val targetWord: String,
    val translation: String,
    val clue: String,
    val letters: List<SpellLetter>,
    val assembledWord: String,
    val wrongAttempts: Int,
    override val isFinished: Boolean,
    override val result: RootMiniGameResult?
) : MiniGameSession {
    /**
     * This is not a constructor parameter, so every instance, including copies, reports SPELLING.
     */
    override val type: RootMiniGameType = RootMiniGameType.SPELLING
}
