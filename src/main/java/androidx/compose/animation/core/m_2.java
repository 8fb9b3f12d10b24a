/*
 * Delays a call on a stored Transition until it is invoked, running Transition.c for index 0 and
 * Transition.d for any other index.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

public final class m_2 implements Function0 {
    public final int a;
    public final Transition b;

    public m_2(Transition transition, int index) {
        a = index;
        b = transition;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Transition.c(b);
            default:
                return Transition.d(b);
        }
    }
}
