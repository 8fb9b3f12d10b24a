/*
 * Wraps a one-argument Boolean callback as a no-argument action. Action 0 passes the stored value
 * to the callback, and any other action passes its negation. So with value true, action 0 sends
 * true and action 1 sends false.
 */
package braneno.app.ui.feature_study.sub_study;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    public final int $action;
    public final Function1<Boolean, Unit> $callback;
    public final boolean $value;

    public BooleanCallback(int i, boolean z, Function1 function1) {
        this.$action = i;
        this.$callback = function1;
        this.$value = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$action) {
            case 0:
                this.$callback.invoke(Boolean.valueOf(this.$value));
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(Boolean.valueOf(!this.$value));
                return Unit.INSTANCE;
        }
    }
}
