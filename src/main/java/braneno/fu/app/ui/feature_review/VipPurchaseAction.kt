package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState
import braneno.app.domain.usecase.MembershipPurchaseRequest
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.ui.common.ToastBus
import braneno.app.ui.common.VipPlan

/**
 * Closes the sheet only on success, shows a toast in every case, and always clears the purchasing
 * flag.
 */
suspend fun vipPurchaseAction(membershipPurchaseUseCase: MembershipPurchaseUseCase, plan: VipPlan, showVipSheet: MutableState<Boolean>, isPurchasingVip: MutableState<Boolean>) {
    try {
        val result = membershipPurchaseUseCase(MembershipPurchaseRequest(plan.id, plan.price))
        ToastBus.emitMessage(result.message)
        if (result.success) {
        showVipSheet.value =false
        }
    } catch (throwable: Throwable) {
        ToastBus.emitMessage(throwable.message ?: "支付失败")
    } finally {
        isPurchasingVip.value =false
    }
}
