/*
 * Adapts one of two PredictiveBackHandlerKt helpers to a Function1 by capturing a
 * BackHandlerDispatcherCompat and a ComposePredictiveBackHandler and passing both, plus the scope
 * the caller supplies, to the helper chosen by a. Selector 0 casts the argument to
 * DisposableEffectScope; any other value casts it to LifecycleStartStopEffectScope, so the scope
 * type must match the selector or the cast throws ClassCastException.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    // selects which effect invoke runs
    public final int a;
    public final BackHandlerDispatcherCompat b;
    public final ComposePredictiveBackHandler c;

    /**
     * The selector is the last argument.
     */
    public i_2(BackHandlerDispatcherCompat backHandlerDispatcherCompat, ComposePredictiveBackHandler composePredictiveBackHandler, int i) {
        this.a = i;
        this.b = backHandlerDispatcherCompat;
        this.c = composePredictiveBackHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return PredictiveBackHandlerKt.d(this.b, this.c, (DisposableEffectScope) obj);
            default:
                return PredictiveBackHandlerKt.f(this.b, this.c, (LifecycleStartStopEffectScope) obj);
        }
    }
}
