/*
 * Turns a stored function into a one-argument callback: index 0 treats it as a Function2 and the
 * argument as an AnimationScope, and any other index treats them as a Function1 and a Long.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class l implements Function1 {
    public final int a;
    public final kotlin.Function b;

    public l(kotlin.Function function, int index) {
        a = index;
        b = function;
    }

    @Override
     public final Object invoke(Object arg) {
        switch (a) {
            case 0:
                return SuspendAnimationKt.h((Function2) b, (AnimationScope) arg);
            default:
                return SuspendAnimationKt.e((Function1) b, (Long) arg);
        }
    }
}
