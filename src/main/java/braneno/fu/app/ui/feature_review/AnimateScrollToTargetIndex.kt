/*
 * Animates the list until item targetIndex + 2 sits at its top.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.foundation.lazy.LazyListState

suspend fun animateScrollToTargetIndex(
  listState: LazyListState,
  targetIndex: Int,
) {
  listState.animateScrollToItem(targetIndex + 2)
}
