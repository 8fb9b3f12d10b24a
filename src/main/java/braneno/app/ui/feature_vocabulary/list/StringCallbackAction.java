/*
 * Zero-argument action that hands a string, captured at construction, to a one-argument callback
 * and returns Unit.
 */
package braneno.app.ui.feature_vocabulary.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int $variant;
    public final Function1 $callback;
    public final String $s;

    public StringCallbackAction(int i, String str, Function1 function1) {
        this.$variant = i;
        this.$callback = function1;
        this.$s = str;
    }

    @Override
    public final Object invoke() {
        // Every variant passes the same captured string, so the variant value does not change the
        // call.
        switch (this.$variant) {
            case 0:
                this.$callback.invoke(this.$s);
                break;
            default:
                this.$callback.invoke(this.$s);
                break;
        }
        return Unit.INSTANCE;
    }
}
