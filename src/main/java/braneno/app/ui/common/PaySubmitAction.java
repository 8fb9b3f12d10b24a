/*
 * Handles the pay button of the VIP purchase sheet. It reads the selected plan from shared
 * MutableState and logs the click. When a plan is chosen and no purchase is running, it either
 * shows the payment gateway's unavailable message in the error state, or clears that state and
 * passes the plan to the purchase callback. The processing flag is captured at construction, so it
 * reflects the state when this action was built.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.MutableState;

import app.logging.Logger2;
import braneno.ads.app.platform.PaymentGateway;
import braneno.ads.app.platform.PlatformHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaySubmitAction implements Function0<Unit> {
    public final Function1 $onPurchase;
    public final boolean $processing;
    public final PlatformHandle $platformRenderer;
    public final MutableState<String> $selectError;
    public final MutableState<VipPlan> $selectedPlan;

    public PaySubmitAction(boolean processing, PlatformHandle payment, Function1 onPurchase, MutableState<VipPlan> selectedPlan, MutableState<String> selectError) {
        this.$processing = processing;
        this.$platformRenderer = payment;
        this.$onPurchase = onPurchase;
        this.$selectedPlan = selectedPlan;
        this.$selectError = selectError;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        VipPlan vipPlan = this.$selectedPlan.getValue();
        String planId = null;
        if (vipPlan != null) {
            planId = vipPlan.getId();
        }
        // The id is only used for the log line; with no plan selected it logs as an empty string.
        if (planId == null) {
            planId = "";
        }
        Logger2.INSTANCE.debug("VipPurchaseSheet", "pay button clicked plan=" + planId + " processing=" + this.$processing);
        // Example: a plan is selected, processing is false and the gateway returns null, so the
        // error is cleared and onPurchase receives the plan. With no plan, or while processing,
        // nothing changes.
        if (vipPlan != null && !this.$processing) {
            // Requires the platform handle to be a PaymentGateway; otherwise the cast throws
            // ClassCastException.
            String unavailableMessage = ((PaymentGateway) this.$platformRenderer).wechatUnavailableMessage();
            MutableState<String> selectError = this.$selectError;
            if (unavailableMessage != null) {
                selectError.setValue(unavailableMessage);
            } else {
                selectError.setValue(null);
                this.$onPurchase.invoke(vipPlan);
            }
        }
        return Unit.INSTANCE;
    }
}
