/*
 * Keyline builder callback that captures an item size, an Arrangement and a spacing, and passes
 * them with the KeylineListScope it receives to KeylinesKt.a for kind 0 or KeylinesKt.b for any
 * other kind.
 */
package androidx.compose.material3.carousel;

import kotlin.jvm.functions.Function1;

// Keyline builder lambda that forwards to KeylinesKt.a or KeylinesKt.b, chosen by a.
public final class p implements Function1 {

    public final int a;

    public final float b;
    public final Arrangement c;
    public final float d;

    public p(float itemSize, Arrangement arrangement, float spacing, int kind) {
        this.a = kind;
        this.b = itemSize;
        this.c = arrangement;
        this.d = spacing;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.a;
        float itemSize = this.b;
        Arrangement arrangement = this.c;
        float spacing = this.d;
        switch (kind) {
            case 0:
                // The single argument must be a KeylineListScope; any other type throws
                // ClassCastException.
                KeylineListScope keylineListScope = (KeylineListScope) p1;
                return KeylinesKt.a(itemSize, arrangement, spacing, keylineListScope);

            // Every non-zero kind uses KeylinesKt.b.
            default:
                KeylineListScope listScope = (KeylineListScope) p1;
                return KeylinesKt.b(itemSize, arrangement, spacing, listScope);
        }
    }
}
