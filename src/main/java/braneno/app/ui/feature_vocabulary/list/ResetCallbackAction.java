/*
 * Zero-argument action that resets a one-argument callback to an empty-like value picked by
 * variant: an empty string, true, or the shared empty set, then returns Unit.
 */
package braneno.app.ui.feature_vocabulary.list;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetCallbackAction implements Function0 {
    public final int $variant;
    public final Function1 $callback;

    public ResetCallbackAction(Function1 function1, int i) {
        this.$variant = i;
        this.$callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                this.$callback.invoke("");
                break;
            case 1:
                this.$callback.invoke(Boolean.TRUE);
                break;
            // Any variant other than 0 or 1 ends up here, so every such value passes the empty
            // set.
            default:
                this.$callback.invoke(EmptySet.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
