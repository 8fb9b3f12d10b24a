/*
 * Animates the plan list one item back, never scrolling before the first item.
 */
package braneno.app.ui.common

import androidx.compose.foundation.lazy.LazyListState

suspend fun animatePlanListBack(planListState: LazyListState) {
    val targetIndex = (planListState.firstVisibleItemIndex - 1).coerceAtLeast(0)
    planListState.animateScrollToItem(targetIndex)
}
