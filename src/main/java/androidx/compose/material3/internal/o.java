package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class o implements Function1 {
    public final int a;
    public final Placeable b;
    public final float c;
    public final float d;

    /**
     * Start and end floats are passed unchanged to the placement helper; the selector picks
     * between the two anchor node variants.
     */
    public o(Placeable placeable, float start, float end, int selector) {
        a = selector;
        b = placeable;
        c = start;
        d = end;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any non-zero selector uses the second variant.
        switch (this.a) {
            case 0:
                return DraggableAnchorsNode.b(this.b, this.c, this.d, (Placeable.PlacementScope) obj);
            default:
                return DraggableAnchorsNodeV2.b(this.b, this.c, this.d, (Placeable.PlacementScope) obj);
        }
    }
}
