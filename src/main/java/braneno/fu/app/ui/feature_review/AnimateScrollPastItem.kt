/*
 * Animates the list so the item one past the given index becomes the first visible.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.foundation.lazy.LazyListState

private suspend fun animateScrollPastItem(listState: LazyListState, index: Int) {
    listState.animateScrollToItem(index + 1)
}
