/*
 * Wraps one of two text-field composable helpers as a two-argument function. Both receive the same
 * stored state, color, style and content, then the Composer and Integer passed to invoke.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/**
 * Several composable lambdas merged into a single class; invoke delegates to a different
 * method depending on the selector {@code a}.
 */
public final class v implements Function2 {
    public final int a;
    public final State b;
    public final long c;
    public final TextStyle d;
    public final Function2 e;

    public v(State state, long color, TextStyle style, Function2 content, int selector) {
        this.a = selector;
        this.b = state;
        this.c = color;
        this.d = style;
        this.e = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 picks g and any other value picks q. The stored fields are already typed, so
        // neither branch casts them.
        switch (this.a) {
            case 0:
                return TextFieldImplKt.g(this.b, this.c, this.d, this.e, (Composer) obj, (Integer) obj2);
            default:
                return TextFieldImplKt.q(this.b, this.c, this.d, this.e, (Composer) obj, (Integer) obj2);
        }
    }
}
