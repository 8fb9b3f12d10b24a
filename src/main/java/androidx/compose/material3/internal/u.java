/*
 * Wraps one of three composable helpers as a two-argument function. Each call passes the stored
 * long, two stored objects and the stored changed flags, followed by the Composer and Integer it
 * receives.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Several composable lambdas merged into a single class; invoke delegates to a different
 * method depending on the selector {@code a}.
 */
public final class u implements Function2 {
    public final int a;
    public final long b;
    public final Object c;
    public final kotlin.e d;
    public final int e;

    public u(long value, Object first, kotlin.e second, int changed, int selector) {
        this.a = selector;
        this.b = value;
        this.c = first;
        this.d = second;
        this.e = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Field d is cast per case, to Function2 for the first two and to Function0 for the last.
        // Selectors other than 0 and 1 reach the navigation-item helper.
        switch (this.a) {
            case 0:
                return ProvideContentColorTextStyleKt.b(this.b, (TextStyle) this.c, (Function2) this.d, this.e, (Composer) obj, (Integer) obj2);
            case 1:
                return TextFieldImplKt.v(this.b, (TextStyle) this.c, (Function2) this.d, this.e, (Composer) obj, (Integer) obj2);
            default:
                return NavigationItemKt.o(this.b, (Shape) this.c, (Function0) this.d, this.e, (Composer) obj, (Integer) obj2);
        }
    }
}
