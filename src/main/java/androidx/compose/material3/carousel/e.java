/*
 * Lazily supplies a value from a captured CarouselPageSize, using CarouselKt.p for kind 0 and
 * CarouselKt.r for every other kind.
 */
package androidx.compose.material3.carousel;

import kotlin.jvm.functions.Function0;

// Supplier that forwards to CarouselKt.p or CarouselKt.r, chosen by a.
public final class e implements Function0 {
    public final int a;
    public final CarouselPageSize b;

    public e(CarouselPageSize pageSize, int kind) {
        this.a = kind;
        this.b = pageSize;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        CarouselPageSize pageSize = this.b;
        switch (kind) {
            case 0:
                return CarouselKt.p(pageSize);
            // Every non-zero kind lands here, not only kind 1.
            default:
                return CarouselKt.r(pageSize);
        }
    }
}
