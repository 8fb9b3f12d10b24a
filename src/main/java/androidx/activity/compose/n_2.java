/*
 * Adapts a Function1 and a flags int into a Function2 that forwards them, together with the
 * Composer and the unboxed Integer it receives, to ReportDrawnKt.c when a is 0 or to
 * ReportDrawnKt.g otherwise, returning that call's result unchanged. The constructor takes the
 * flags first and the selector second.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {
    // selects which composable invoke calls
    public final int a;
    public final Function1 b;
    public final int c;

    public n_2(int i, int i2, Function1 function1) {
        this.a = i2;
        this.b = function1;
        this.c = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a;
        Composer composer = (Composer) obj;
        // Unboxed before the switch, so a null Integer throws NullPointerException for either
        // selector.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ReportDrawnKt.c(this.b, this.c, composer, intValue);
            default:
                return ReportDrawnKt.g(this.b, this.c, composer, intValue);
        }
    }
}
