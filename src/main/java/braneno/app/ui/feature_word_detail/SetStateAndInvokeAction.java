/*
 * Click handler that writes a boolean into a shared MutableState and then runs the given action.
 * variant decides which value is written.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAndInvokeAction implements Function0 {
    // 1 sets the state to false; every other value sets it to true
    public final int variant;
    public final Function0 action;
    public final MutableState state;

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function0 function0 = this.action;
        MutableState mutableState = this.state;
        // The state is set before the action runs, so code inside the action that reads it already
        // gets the new value. Case 0 and the default are identical; for example, variant 2 writes
        // true just as variant 0 does.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                function0.invoke();
                break;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                break;
            default:
                mutableState.setValue(Boolean.TRUE);
                function0.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    public SetStateAndInvokeAction(Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }
}
