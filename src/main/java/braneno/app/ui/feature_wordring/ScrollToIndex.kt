/*
 * Animates the list's scroll to the item at an index, suspending until done.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToIndex(listState: LazyListState, index: Int) {
    listState.animateScrollToItem(index)
}
