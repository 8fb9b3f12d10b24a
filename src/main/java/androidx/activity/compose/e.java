/*
 * Wraps one of three effect-setup calls as a single-argument function, chosen by the kind. Kinds 0
 * and 1 pass the dispatcher, handler and caller's scope to BackHandlerKt, the first with a
 * disposable-effect scope and the second with a lifecycle start-stop scope. Any other kind passes
 * a reporter, a function and a disposable-effect scope to ReportDrawnKt.
 */
package androidx.activity.compose;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class e implements Function1 {

    /**
     * Kind: 0 or 1 for the two back-handler branches; any other value takes the ReportDrawnKt
     * branch.
     */
    public final int a;

    public final Object b;
    public final Object c;

    public e(int kind, Object first, Object second) {
        this.a = kind;

        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is the scope supplied by the caller; a scope of the wrong type for the branch throws
        // ClassCastException.
        switch (a) {
            case 0:
                return BackHandlerKt.b(
                        (BackHandlerDispatcherCompat) b,
                        (ComposeBackHandler) c,
                        (DisposableEffectScope) obj);
            case 1:
                return BackHandlerKt.e(
                        (BackHandlerDispatcherCompat) b,
                        (ComposeBackHandler) c,
                        (LifecycleStartStopEffectScope) obj);
            default:
                return ReportDrawnKt.b(
                        (FullyDrawnReporter) b,
                        (Function0) c,
                        (DisposableEffectScope) obj);
        }
    }
}
