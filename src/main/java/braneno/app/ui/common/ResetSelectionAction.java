/*
 * Selects a VIP plan: invoke writes the captured plan into the shared selection state and clears
 * the error text.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {
    public final VipPlan $plan;
    public final MutableState<String> $selectError;
    public final MutableState<VipPlan> $selectedPlan;

    public ResetSelectionAction(VipPlan plan, MutableState<VipPlan> selectedPlan, MutableState<String> selectError) {
        this.$plan = plan;
        this.$selectedPlan = selectedPlan;
        this.$selectError = selectError;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = VipPurchaseComponentKt.ZERO;
        this.$selectedPlan.setValue(this.$plan);
        // Clearing the error means a message left by an earlier pay attempt does not stay on
        // screen once another plan is chosen.
        this.$selectError.setValue(null);
        return Unit.INSTANCE;
    }
}
