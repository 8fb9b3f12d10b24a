/*
 * Two-argument float callback that captures a Density, a maximum width, a CarouselState and two
 * more floats, and passes all of them together with the two incoming floats to one of two carousel
 * functions. The kind given at construction fixes which function every call reaches.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

// Two-float lambda that forwards to CarouselKt.t or CarouselKt.a, chosen by a.
public final class b_2 implements Function2 {

    /**
     * Kind 0 selects CarouselKt.t; any other value selects CarouselKt.a.
     */
    public final int a;

    public final Density b;
    public final float c;
    public final CarouselState d;
    public final float e;
    public final float f;

    public b_2(Density density, float maxWidth, CarouselState state, float spacing, float padding, int kind) {
        this.a = kind;
        this.b = density;
        this.c = maxWidth;
        this.d = state;
        this.e = spacing;
        this.f = padding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments must be boxed Float values; anything else throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        float floatValue = ((Float) p1).floatValue();
        float floatValue2 = ((Float) p2).floatValue();

        int kind = this.a;
        Density density = this.b;
        float maxWidth = this.c;
        CarouselState state = this.d;

        switch (kind) {
            case 0:
                return CarouselKt.t(
                        density,
                        maxWidth,
                        state,
                        this.e,
                        this.f,
                        floatValue,
                        floatValue2
                );

            // Kind 1 and any other non-zero kind end up here.
            default:
                return CarouselKt.a(
                        density,
                        maxWidth,
                        state,
                        this.e,
                        this.f,
                        floatValue,
                        floatValue2
                );
        }
    }
}
