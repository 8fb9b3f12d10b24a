/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The selector a is fixed by the constructor. Kind 0 forwards to
 * ContextMenuUiKt.g and returns its result; every other kind calls WordRingDetailCard and returns
 * Unit.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_wordring.WordRingDetailCardKt;
import braneno.app.ui.feature_wordring.WordRingEntry;
import braneno.app.ui.feature_wordring.WordRingRootSummary;

// ContextMenu/WordRing Composable invoke trampoline
public final class n_2 implements Function2 {
    /**
     * 0 for the context-menu constructor and 1 for the WordRing one; invoke treats every non-zero
     * value as the WordRing call.
     */
    public final int a;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Function1 c;
    public final Function0 d;
    /**
     * Kind 0 keeps paramShowTransition here; kind 1 keeps the changed bits, which invoke ORs with
     * 1.
     */
    public final int e;
    /**
     * Kind 0 keeps paramWidth here and kind 1 the index; both are passed straight to the callee.
     */
    public final int b;

    /** kind 0 — ContextMenuUiKt.g 的参数 */
    public n_2(
            final PopupPositionProvider paramAnchorOffset,
            final Function0 paramOnDismiss,
            final Modifier paramModifier,
            final ContextMenuColors paramMenuColors,
            final Function1 paramContent,
            final int paramWidth,
            final int paramShowTransition) {
        super();
        this.a = 0;
        this.f = paramAnchorOffset;
        this.d = paramOnDismiss;
        this.g = paramModifier;
        this.h = paramMenuColors;
        this.c = paramContent;
        this.b = paramWidth;
        this.e = paramShowTransition;
    }

    /** kind 1 — WordRingDetailCard Composable 的参数 */
    public n_2(
            final WordRingEntry entry,
            final WordRingRootSummary rootSummary,
            final int index,
            final Function1 onSelect,
            final Function0 onDismiss,
            final Function2 content,
            final int changed) {
        super();
        this.a = 1;
        this.f = entry;
        this.g = rootSummary;
        this.b = index;
        this.c = onSelect;
        this.d = onDismiss;
        this.h = content;
        this.e = changed;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        switch (a) {
            case 0:
                // p2 is passed on still boxed, after a cast to Integer, rather than unboxed as in
                // the other branch.
                return ContextMenuUiKt.g(
                        (PopupPositionProvider) f,
                        d,
                        (Modifier) g,
                        (ContextMenuColors) h,
                        c,
                        b,
                        e,
                        (Composer) p1,
                        (Integer) p2);
            default: {
                ((Integer) p2).intValue();
                // p2 is unboxed and ignored. e | 1 goes through updateChangedFlags, so changed = 0
                // becomes 1, and h is cast back to Function2.
                WordRingDetailCardKt.WordRingDetailCard(
                        (WordRingEntry) f,
                        (WordRingRootSummary) g,
                        b,
                        c,
                        d,
                        (Function2) h,
                        (Composer) p1,
                        RecomposeScopeImplKt.updateChangedFlags(e | 1));
                // The call's result is dropped and Unit is returned instead.
                return Unit.INSTANCE;
            }
        }
    }
}
