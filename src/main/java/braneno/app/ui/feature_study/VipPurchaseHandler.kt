/*
 * Builds a plan-click handler that starts a VIP purchase only when none is already running.
 */
package braneno.app.ui.feature_study

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import braneno.app.ui.common.VipPlan

// 购买进行中时忽略重复点击
internal fun vipPlanClickHandler(
    viewModel: StudyViewModel,
    isPurchasing: State<Boolean>,
    onMessage: (String) -> Unit,
    showVipSheet: MutableState<Boolean>
): (VipPlan) -> Unit = { plan ->
    if (!isPurchasing.value) {
        // The callback closes the sheet before reporting the message.
        viewModel.purchaseVip(plan) { message ->
            showVipSheet.value = false
            onMessage(message)
        }
    }
}
