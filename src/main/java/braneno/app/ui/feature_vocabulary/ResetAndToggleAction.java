/*
 * Opens the detail overlay in a reset state: the overlay is shown, the detail state is cleared to
 * null, the counter is set to 5 and the auto-dismiss return flag is set through
 * VocabularyWidgets.setFlag. All four are shared states, so the screen sees the changes on its
 * next read.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndToggleAction implements Function0 {
    public final MutableState $showDetailOverlay$delegate;
    public final MutableState $detailState$delegate;
    public final MutableIntState $ladderCounter$delegate;
    public final MutableState $autoDismissReturnPending$delegate;

    public ResetAndToggleAction(MutableState $showDetailOverlay$delegate, MutableState $detailState$delegate, MutableIntState $ladderCounter$delegate, MutableState $autoDismissReturnPending$delegate) {
        this.$showDetailOverlay$delegate = $showDetailOverlay$delegate;
        this.$detailState$delegate = $detailState$delegate;
        this.$ladderCounter$delegate = $ladderCounter$delegate;
        this.$autoDismissReturnPending$delegate = $autoDismissReturnPending$delegate;
    }

    @Override
    public final Object invoke() {
        $showDetailOverlay$delegate.setValue(Boolean.TRUE);
        $detailState$delegate.setValue(null);
        // 5 is below the 20..100 range the stepper actions use; from here, one step down brings it
        // to 20 and one step up brings it to 10.
        $ladderCounter$delegate.setIntValue(5);
        // The flag is set last, after the overlay and detail state have already changed.
        VocabularyWidgets.setFlag($autoDismissReturnPending$delegate, true);
        return Unit.INSTANCE;
    }
}
