/*
 * Jumps, without animation, so the item one past the given index becomes the first visible.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollPastItem(listState: LazyListState, index: Int) {
    listState.scrollToItem(index + 1)
}
