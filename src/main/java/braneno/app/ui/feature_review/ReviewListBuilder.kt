/*
 * Lays out the root review screen as one lazy list: a quest header, then one card per root node,
 * then a mini-game launcher card.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Because it implements (LazyListScope) -> Unit, an instance can be passed directly as a lazy
 * list's content lambda.
 */
class ReviewListBuilder(
        private val state: RootReviewGameUiState,
        private val selectedRoot: RootMapNode?,
        private val onRootClick: (RootMapNode) -> Unit,
        private val scope: CoroutineScope,
        private val listState: LazyListState,
        private val progress: State<Float>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
            listScope.item {
                // The header takes item 0, so node i sits at item i + 1.
                RootQuestContent(state, selectedRoot, onRootClick, scope, listState, progress)
            }
            val nodes = state.nodes
            // Keys are root strings, so each row stays tied to its node across list changes. Lazy
            // lists reject duplicate keys, so two nodes with the same root would fail.
            listScope.itemsIndexed(nodes, key = { _, node -> node.root }) { index, node ->
                RootNodeCard(node, index, Modifier.fillMaxWidth()) { onRootClick(node) }
            }
            listScope.item { ReviewMiniGameLauncherCard() }
        }
}
