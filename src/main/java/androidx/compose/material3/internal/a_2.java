/*
 * Wraps one of three static helpers as a one-argument function. The constructor fixes a selector
 * and two captured objects, and each invoke passes those objects, then its own argument, to the
 * helper the selector picks.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class a_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int selector, Object first, Object second) {
        a = selector;
        b = first;
        c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 each pick their own helper, and any other value, including negatives,
        // falls to the last one. A captured or passed object of another type fails at its cast
        // with ClassCastException.
        switch (a) {
            case 0:
                return AccessibilityServiceStateProvider_androidKt.e((Listener) b, (AccessibilityManager) c, (Lifecycle.Event) obj);
            case 1:
                return TextFieldImplKt.s((Outline) b, (ColorProducer) c, (DrawScope) obj);
            default:
                return TextFieldImplKt.x((Shape) b, (ColorProducer) c, (CacheDrawScope) obj);
        }
    }
}
