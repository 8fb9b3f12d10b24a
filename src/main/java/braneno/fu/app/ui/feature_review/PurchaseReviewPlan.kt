package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState
import braneno.app.domain.usecase.MembershipPurchaseRequest
import braneno.app.domain.usecase.MembershipPurchaseResult
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.ui.common.ToastBus
import braneno.app.ui.common.VipPlan

/**
 * Buys [plan] and keeps the result for the sheet; shows a toast in every case and always clears the
 * purchasing flag.
 */
suspend fun purchaseReviewPlan(
    useCase: MembershipPurchaseUseCase,
    plan: VipPlan,
    resultState: MutableState<MembershipPurchaseResult?>,
    isSubmitting: MutableState<Boolean>,
) {
    try {
        val result = useCase.purchase(MembershipPurchaseRequest(plan.id, plan.price))
        // The result is kept only on success. A failure leaves resultState as it was.
        resultState.value = result
        ToastBus.emitMessage(result.message)
    } catch (throwable: Throwable) {
        // The fallback text is shown when the exception has no message.
        ToastBus.emitMessage(throwable.message ?: "支付失败")
    } finally {
        // Cleared on success and failure alike, so the sheet never stays in the submitting state.
        isSubmitting.value = false
    }
}
