package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class d implements Function1 {
    public final int a;
    public final Placeable b;
    public final int c;

    /**
     * The constructor takes the selector last, although it is stored first.
     */
    public d(Placeable placeable, int offset, int selector) {
        a = selector;
        b = placeable;
        c = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches take the same placeable and offset; only the placement helper differs, and
        // any non-zero selector picks the second.
        switch (this.a) {
            case 0:
                return AccessibilityUtilKt.f(this.b, this.c, (Placeable.PlacementScope) obj);
            default:
                return AccessibilityUtilKt.c(this.b, this.c, (Placeable.PlacementScope) obj);
        }
    }
}
