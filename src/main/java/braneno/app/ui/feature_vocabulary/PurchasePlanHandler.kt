/*
 * Acts as a plan-selection callback that starts a membership purchase. It sets the shared
 * isLoading flag, then launches vocabularyFragmentPurchaseBlock in the given scope and passes it
 * the same isLoading and purchaseResult state holders.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.ui.common.VipPlan

internal class PurchasePlanHandler(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val purchaseUseCase: MembershipPurchaseUseCase,
    private val purchaseResult: MutableState<MembershipPurchaseResult?>
) : (VipPlan) -> Unit {
    override fun invoke(plan: VipPlan) {
        // A call made while isLoading is true is dropped, so repeated taps start at most one
        // purchase until the flag is cleared.
        if (!isLoading.value) {
            isLoading.value = true
            scope.launch {
                vocabularyFragmentPurchaseBlock(
                    purchaseUseCase = purchaseUseCase,
                    plan = plan,
                    purchaseResult = purchaseResult,
                    isLoading = isLoading
                )
            }
        }
    }
}
