/*
 * Jumps the plan list without animation so the item before the selected plan is the first one
 * visible.
 */
package braneno.app.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun scrollToSelectedPlan(
    planListState: LazyListState,
    plans: State<List<VipPlan>>,
    selectedPlan: State<VipPlan?>
) {
    val selectedIndex = plans.value.indexOfFirst { it.id == selectedPlan.value?.id }
    // An index of 0, 1 or -1 (not found) leaves the scroll unchanged.
    if (selectedIndex > 1) {
        val targetIndex = (selectedIndex - 1).coerceAtLeast(0)
        planListState.scrollToItem(targetIndex)
    }
}
