/*
 * Animates the list so the item one past a node index becomes the first visible, with the index
 * first clamped to the node range.
 */
package braneno.fu.app.ui.feature_review

import braneno.app.ui.feature_review.RootReviewGameUiState

import androidx.compose.foundation.lazy.LazyListState

private suspend fun animateScrollPastClampedItem(
    listState: LazyListState,
    index: Int,
    uiState: RootReviewGameUiState
) {
    // With five nodes, index 7 clamps to 4 and the scroll targets item 5.
    val clamped = index.coerceIn(0, uiState.nodes.lastIndex)
    listState.animateScrollToItem(clamped + 1)
}
