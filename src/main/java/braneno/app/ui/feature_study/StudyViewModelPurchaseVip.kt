/*
 * Runs a VIP purchase through the membership use case while the loading flag is raised, and
 * reports the outcome through a callback.
 */
package braneno.app.ui.feature_study

import braneno.app.domain.usecase.MembershipPurchaseRequest
import braneno.app.ui.common.VipPlan

internal suspend fun StudyViewModel.purchaseVip(
    plan: VipPlan,
    onResult: (success: Boolean, message: String) -> Unit,
) {
    loadingState.value = true
    try {
        val result = membershipPurchaseUseCase.purchase(
            MembershipPurchaseRequest(productId = plan.id, priceText = plan.price),
        )

        onResult(result.success, result.message)
    } catch (e: Exception) {
        // Any exception becomes a failure callback, with its message or a fixed fallback text.
        onResult(false, e.message ?: "支付失败")
    } finally {
        loadingState.value = false
    }
}
