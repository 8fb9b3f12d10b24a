/*
 * Composable callback taking a Composer and an Integer that forwards a full carousel's settings to
 * CarouselKt.k or CarouselKt.j. The two constructors take the same values and differ only in
 * whether the Modifier or the page size float comes second, and that choice alone sets the kind.
 * Each call passes the captured state, sizes, spacing, fling behavior, scroll flag, paddings,
 * content and two captured ints, then the Composer and the Integer, in the same order for both
 * targets.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Composable lambda that forwards to CarouselKt.k or CarouselKt.j, chosen by a.
public final class c implements Function2 {

    /**
     * 1 when built with the Modifier second, 0 when built with the float second.
     */
    public final int a;

    public final CarouselState b;
    public final float d;
    public final Modifier c;
    public final float e;
    public final TargetedFlingBehavior f;
    public final boolean g;
    public final float h;
    public final float i;
    public final PaddingValues j;
    public final Function4 k;
    /**
     * Both captured ints are passed on unchanged after the content lambda and ahead of the runtime
     * Composer and Integer.
     */
    public final int l;
    public final int m;

    public c(CarouselState state, Modifier modifier, float pageSize, float spacing, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float startPadding, float endPadding, PaddingValues contentPadding, Function4 content, int changed, int changed1) {
        // A Modifier in second place sets kind 1, which routes calls to CarouselKt.j.
        this.a = 1;
        this.b = state;
        this.c = modifier;
        this.d = pageSize;
        this.e = spacing;
        this.f = flingBehavior;
        this.g = userScrollEnabled;
        this.h = startPadding;
        this.i = endPadding;
        this.j = contentPadding;
        this.k = content;
        this.l = changed;
        this.m = changed1;
    }

    public c(CarouselState state, float pageSize, Modifier modifier, float spacing, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float startPadding, float endPadding, PaddingValues contentPadding, Function4 content, int changed, int changed1) {
        // A float in second place sets kind 0, which routes calls to CarouselKt.k.
        this.a = 0;
        this.b = state;
        this.d = pageSize;
        this.c = modifier;
        this.e = spacing;
        this.f = flingBehavior;
        this.g = userScrollEnabled;
        this.h = startPadding;
        this.i = endPadding;
        this.j = contentPadding;
        this.k = content;
        this.l = changed;
        this.m = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.a;
        CarouselState state = this.b;
        Modifier modifier = this.c;
        float pageSize = this.d;
        float spacing = this.e;

        // Both branches pass the same arguments in the same order; only the function called
        // differs.
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                // The second argument must be a boxed Integer, or unboxing throws.
                int intValue = ((Integer) p2).intValue();

                return CarouselKt.k(
                        state,
                        pageSize,
                        modifier,
                        spacing,
                        this.f,
                        this.g,
                        this.h,
                        this.i,
                        this.j,
                        this.k,
                        this.l,
                        this.m,
                        composer,
                        intValue
                );

            // Kind 1 reaches CarouselKt.j here.
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();

                return CarouselKt.j(
                        state,
                        pageSize,
                        modifier,
                        spacing,
                        this.f,
                        this.g,
                        this.h,
                        this.i,
                        this.j,
                        this.k,
                        this.l,
                        this.m,
                        composer2,
                        intValue2
                );
        }
    }
}
