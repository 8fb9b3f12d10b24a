/*
 * Turns a one-argument callback into a no-argument one, with the int fixed at construction.
 */
package braneno.app.ui.feature_profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueInvoker implements Function0 {
    public final Function1 callback;

    public final int argument;

    public IntValueInvoker(Function1 callback, int argument) {
        this.callback = callback;
        this.argument = argument;
    }

    public final Object invoke() {
        // Every call passes the same boxed value and drops the callback's result.
        this.callback.invoke(Integer.valueOf(this.argument));
        return Unit.INSTANCE;
    }
}
