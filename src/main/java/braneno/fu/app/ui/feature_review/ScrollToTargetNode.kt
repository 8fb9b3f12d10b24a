/*
 * Jumps the list, without animation, to the node whose root equals the target node's root.
 */
package braneno.fu.app.ui.feature_review

import braneno.app.ui.feature_review.RootMapNode
import braneno.app.ui.feature_review.RootReviewGameUiState

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTargetNode(uiState: RootReviewGameUiState, listState: LazyListState, targetNode: RootMapNode?) {
    // When no node matches, the index is -1 and no scroll happens.
    val idx = uiState.nodes.indexOfFirst { it.root == targetNode?.root }

    if (idx >= 0) {
        // The same offset of two is used in animateScrollToTargetIndex.
        val column = idx + 2
        listState.scrollToItem(column)
    }

}
