/*
 * Turns a plan selection into one background membership purchase, with a shared flag that blocks
 * more selections until the purchase is done.
 */
package braneno.app.ui.feature_review

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import braneno.app.domain.usecase.MembershipPurchaseResult
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.ui.common.VipPlan

/**
 * Used as a plain (VipPlan) -> Unit callback; the caller provides the scope, the submitting flag
 * and the state that receives the result.
 */
class ReviewPlanHandler(
    val scope: CoroutineScope,
    val isSubmitting: MutableState<Boolean>,
    val useCase: MembershipPurchaseUseCase,
    val resultState: MutableState<MembershipPurchaseResult?>
) : (VipPlan) -> Unit {
    override fun invoke(plan: VipPlan) {
        // Ignore further selections while a purchase is still running.
        if (isSubmitting.value) return
        // The flag is set before launching, so a second tap before the coroutine starts is already
        // rejected; the flag is never cleared here but is handed on to purchaseReviewPlan.
        isSubmitting.value = true
        scope.launch {
            braneno.fu.app.ui.feature_review.purchaseReviewPlan(useCase, plan, resultState, isSubmitting)
        }
    }
}
