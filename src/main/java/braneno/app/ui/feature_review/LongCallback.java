/*
 * Turns a RootMatchPair and a one-argument callback into a no-argument action that passes the
 * pair's boxed wordId to the callback. Both selector branches run the same code, so the selector
 * does not change the result, and a null wordId is passed on as null.
 */
package braneno.app.ui.feature_review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongCallback implements Function0 {
    public final int $classId;
    public final Function1 $callback;
    public final RootMatchPair $pair;

    public LongCallback(Function1 function1, RootMatchPair rootMatchPair, int i) {
        this.$classId = i;
        this.$callback = function1;
        this.$pair = rootMatchPair;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                Long l = this.$pair.wordId;
                this.$callback.invoke(l);
                break;
            default:
                Long l2 = this.$pair.wordId;
                this.$callback.invoke(l2);
                break;
        }
        return Unit.INSTANCE;
    }
}
