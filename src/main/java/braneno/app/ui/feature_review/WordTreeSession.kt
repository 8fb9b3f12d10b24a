/*
 * Holds one word tree game's immutable state: pending words, the word on screen, ids matched so
 * far and the count of wrong attempts, plus the shared session fields.
 */
package braneno.app.ui.feature_review

import androidx.compose.runtime.Stable

@Stable
data class WordTreeSession(
    override val node: RootMapNode,
    val treeWords: List<WordTreeItem> = emptyList(),
    val pendingItems: List<WordTreeItem> = emptyList(),
    val currentItem: WordTreeItem? = null,

    /**
     * matchedWordIds là tập các từ đã được nối đúng vào nhánh.
     */
    val matchedWordIds: Set<String> = emptySet(),

    val wrongAttempts: Int = 0,
    override val isFinished: Boolean = false,
    override val result: RootMiniGameResult? = null
) : MiniGameSession {
    /**
     * The type is fixed here, so neither the constructor nor copy can change it.
     */
    override val type: RootMiniGameType = RootMiniGameType.WORD_TREE
}
