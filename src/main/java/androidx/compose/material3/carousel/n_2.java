/*
 * Lazily computes an int from a captured list and boxes it, using CarouselPagerState.f for kind 0
 * and CarouselState.b for any other kind.
 */
package androidx.compose.material3.carousel;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Supplier that computes an int from a list, chosen by a.
public final class n_2 implements Function0 {

    public final int a;

    public final List b;

    public n_2(List list, int kind) {
        this.a = kind;
        this.b = list;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        List list = this.b;
        switch (kind) {
            case 0:
                // The list is passed as captured, so any changes made to it before invoke() are
                // seen by the computation.
                return Integer.valueOf(CarouselPagerState.f(list));
            default:
                return Integer.valueOf(CarouselState.b(list));
        }
    }
}
