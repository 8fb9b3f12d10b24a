/*
 * Flow collector that writes each emitted number into a MutableIntState. Compose readers of that
 * state therefore see the latest value.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class IntStateCollector implements FlowCollector {
    public final int variant;
    public final MutableIntState state;

    public IntStateCollector(MutableIntState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches run the same code, so variant has no effect on the result. intValue
        // truncates, so an emitted 3.7 is stored as 3.
        switch (this.variant) {
            case 0:
                this.state.setIntValue(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                this.state.setIntValue(((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
