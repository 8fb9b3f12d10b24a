/*
 * Keeps a context menu state, a Function0, a Modifier, a Function1 and two ints. On invoke, it
 * passes them with the Composer and the unboxed int to ContextMenuAreaKt.d when the kind is 0, or
 * to ContextMenuAreaKt.b for any other kind.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable restart lambda; {@code a} selects which context menu composable is called again. */
public final class d implements Function2 {
    public final int a;
    public final ContextMenuState b;
    public final Function0 c;
    public final Modifier d;
    public final Function1 e;
    public final int f;
    public final int g;

    public d(ContextMenuState state, Function0 callback, Modifier modifier, Function1 function, int changed,
            int defaultFlags, int kind) {
        // The kind comes from the caller rather than being fixed by a constructor, so any nonzero
        // value, not only 1, selects the b target.
        a = kind;
        b = state;
        c = callback;
        d = modifier;
        e = function;
        f = changed;
        g = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ContextMenuAreaKt.d(b, c, d, e, f, g, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ContextMenuAreaKt.b(b, c, d, e, f, g, composer, intValue);
                }
        }
    }
}
