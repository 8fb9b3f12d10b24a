/*
 * Animates a lazy list so the item at the given index comes into view.
 */
package braneno.fu.app.ui.feature_study.sub_study

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToRootTreeItem(listState: LazyListState, index: Int) {
    listState.animateScrollToItem(index)
}
