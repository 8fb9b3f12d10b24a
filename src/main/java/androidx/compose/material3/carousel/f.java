/*
 * Pager page content callback that receives a PagerScope, a page index, a Composer and an Integer,
 * and passes them with the captured CarouselState, CarouselPageSize and content lambda to
 * CarouselKt.n for kind 0 or CarouselKt.c for any other kind. The captured values come first and
 * the call arguments follow in their original order.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

// Pager content lambda that forwards to CarouselKt.n or CarouselKt.c, chosen by a.
public final class f implements Function4 {

    public final int a;

    public final CarouselState b;
    public final CarouselPageSize c;
    public final Function4 d;

    public f(CarouselState state, CarouselPageSize pageSize, Function4 content, int kind) {
        this.a = kind;
        this.b = state;
        this.c = pageSize;
        this.d = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The second and fourth arguments are unboxed before the branch, so both targets require
        // Integer there and null throws NullPointerException.
        int intValue = ((Integer) p2).intValue();
        int intValue2 = ((Integer) p4).intValue();

        switch (this.a) {
            case 0:
                PagerScope pagerScope = (PagerScope) p1;
                Composer composer = (Composer) p3;

                return CarouselKt.n(
                        this.b,
                        this.c,
                        this.d,
                        pagerScope,
                        intValue,
                        composer,
                        intValue2
                );

            // Every non-zero kind is routed to CarouselKt.c.
            default:
                PagerScope scope = (PagerScope) p1;
                Composer composer2 = (Composer) p3;

                return CarouselKt.c(
                        this.b,
                        this.c,
                        this.d,
                        scope,
                        intValue,
                        composer2,
                        intValue2
                );
        }
    }
}
