/*
 * Jumps the list to the item one past the node whose root matches the focus node's root.
 */
package braneno.fu.app.ui.feature_review

import braneno.app.ui.feature_review.RootMapNode
import braneno.app.ui.feature_review.RootReviewGameUiState

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToFocusedRoot(
    uiState: RootReviewGameUiState,
    listState: LazyListState,
    focusNode: RootMapNode?
) {
    // A null focus node is compared as a null root, so it matches only a node whose root is null.
    val index = uiState.nodes.indexOfFirst { it.root == focusNode?.root }
    // No match gives -1, and the list is left where it is.
    if (index >= 0) listState.scrollToItem(index + 1)
}
