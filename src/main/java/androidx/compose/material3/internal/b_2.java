/*
 * Wraps one of four static helpers as a no-argument function. The selector and both captured
 * objects are fixed at construction, so every invoke repeats the same helper call with the same
 * two arguments.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TooltipState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.c0_2;

/**
 * Several lambdas without arguments merged into a single class; invoke delegates to a
 * different method depending on the selector {@code a}.
 */
public final class b_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int selector, Object first, Object second) {
        a = selector;
        b = first;
        c = second;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 2 each pick a helper, and anything else reaches the tooltip one. In case 1
        // the second object is passed on without a cast.
        switch (a) {
            case 0:
                return AccessibilityServiceStateProvider_androidKt.b((Listener) b, (AccessibilityManager) c);
            case 1:
                return AnchoredDraggableState.f((AnchoredDraggableState) b, c);
            case 2:
                return AnimatedShapeKt.a((kotlinx.coroutines.channels.f) b, (RoundedCornerShape) c);
            default:
                return BasicTooltipKt.g((c0_2) b, (TooltipState) c);
        }
    }
}
