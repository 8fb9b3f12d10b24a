/*
 * Wraps a one-argument callback as a no-argument action that sends a constant chosen by kind.
 */
package braneno.app.ui.feature_wordring;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ValueCallbackAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends an empty string, 1 sends false and any other kind sends true, so one
        // callback may receive both strings and booleans.
        switch (this.kind) {
            case 0:
                callback.invoke("");
                break;
            case 1:
                callback.invoke(Boolean.FALSE);
                break;
            default:
                callback.invoke(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
