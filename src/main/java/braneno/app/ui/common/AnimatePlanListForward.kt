package braneno.app.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun animatePlanListForward(
    planListState: LazyListState,
    plans: State<List<VipPlan>>
) {
    // An empty list gives lastIndex -1, so there is nothing to scroll to.
    if (plans.value.isEmpty()) return
    val targetIndex = (planListState.firstVisibleItemIndex + 1).coerceAtMost(plans.value.lastIndex)
    planListState.animateScrollToItem(targetIndex)
}
