/*
 * Buys the chosen VIP plan through the membership use case, shows its result message as a toast,
 * and closes the sheet only on success. Any thrown error becomes a toast with the error's message
 * or a fixed fallback. isPurchasingVip is cleared in finally, whatever the outcome.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableState
import braneno.app.domain.usecase.MembershipPurchaseRequest
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.ui.common.ToastBus
import braneno.app.ui.common.VipPlan

internal suspend fun purchaseVipPlan(
    membershipPurchaseUseCase: MembershipPurchaseUseCase,
    plan: VipPlan,
    showVipSheet: MutableState<Boolean>,
    isPurchasingVip: MutableState<Boolean>,
) {
    try {
        val result = membershipPurchaseUseCase.purchase(
            request = MembershipPurchaseRequest(
                productId = plan.id,
                priceText = plan.price,
            ),
        )
        ToastBus.emitMessage(result.message)
        if (result.success) {
            showVipSheet.value = false
        }
    } catch (error: Throwable) {
        ToastBus.emitMessage(error.message ?: "支付失败")
    } finally {
        isPurchasingVip.value = false
    }
}
