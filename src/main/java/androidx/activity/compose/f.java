/*
 * Defers a back-handler call as a no-argument function. Kind 0 passes the handler, flag and
 * Function0 callback to BackHandlerKt, and any other kind passes them with a Function2 callback to
 * PredictiveBackHandlerKt.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class f implements Function0 {

    public final int a;

    public final BackHandlerCompat c;
    public final boolean b;
    public final kotlin.e d;

    public f(BackHandlerCompat compat, boolean flag, kotlin.e callback, int kind) {
        this.a = kind;

        this.c = compat;
        this.b = flag;
        this.d = callback;
    }

    @Override
    public final Object invoke() {
        // The handler and callback are stored under general types, so a mismatch with the branch
        // fails only here, with ClassCastException.
        switch (a) {
            case 0:
                return BackHandlerKt.c(
                        (ComposeBackHandler) c,
                        b,
                        (Function0) d);
            default:
                return PredictiveBackHandlerKt.e(
                        (ComposePredictiveBackHandler) c,
                        b,
                        (Function2) d);
        }
    }
}
