/*
 * Delays one of two SuspendAnimationKt helpers on a stored AnimationState until it is invoked;
 * index 0 selects d and every other index selects j.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0 {
    public final int a;
    public final AnimationState b;

    public j_2(int index, AnimationState state) {
        a = index;
        b = state;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return SuspendAnimationKt.d(b);
            default:
                return SuspendAnimationKt.j(b);
        }
    }
}
