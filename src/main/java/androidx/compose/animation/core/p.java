/*
 * Turns a stored Transition into a one-argument callback that passes it, with a
 * DisposableEffectScope, to one of two TransitionKt helpers chosen by index.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class p implements Function1 {
    public final int a;
    public final Transition b;

    public p(Transition transition, int index) {
        a = index;
        b = transition;
    }

    @Override
    public final Object invoke(Object arg) {
        // The cast runs before the switch, so every index needs a DisposableEffectScope argument.
        DisposableEffectScope scope = (DisposableEffectScope) arg;
        switch (a) {
            case 0:
                return TransitionKt.i(b, scope);
            default:
                return TransitionKt.f(b, scope);
        }
    }
}
