/*
 * Captures the arguments of one of four composable calls so they can be replayed later with a
 * fresh Composer and an int flag. The constructor that runs fixes the kind code a, which decides
 * what each shared slot f, g, h, i and j holds. The kinds are 0 for the context menu area, 1 for
 * the button group menu, 2 for the slider and 3 for pull-to-refresh. On invoke, the kind chooses
 * the casts applied to those slots and the static target that receives them, while b, c, d and e
 * always go to the same positions. Because slots change type by kind, each kind only works with
 * the layout its own constructor wrote.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable restart lambda; {@code a} selects which composable is called again. */
public final class c implements Function2 {
    /**
     * Kind code written only by the constructors, 0 through 3; invoke treats every value other
     * than 0, 1 and 2 as the pull-to-refresh case.
     */
    public final int a;
    /**
     * First shared slot: ContextMenuState for kind 0, ButtonGroupDefaults for 1, SliderState for
     * 2, PullToRefreshState for 3.
     */
    public final Object f;
    /**
     * Function0 for kinds 0 and 3, ButtonGroupMenuState for 1, SliderColors for 2.
     */
    public final Object g;
    /**
     * Function1 for kind 0, IconButtonColors for 1, and the first Function3 slot for kinds 2 and
     * 3.
     */
    public final Object i;
    public final Modifier b;
    public final boolean c;
    /**
     * Second Function0 for kind 0, Shape for 1, MutableInteractionSource for 2, Alignment for 3.
     */
    public final Object h;
    /**
     * Function2 content for kind 0, MutableInteractionSource for 1, and the second Function3 slot
     * for kinds 2 and 3.
     */
    public final Object j;
    /**
     * d and e come from the two trailing int parameters of every constructor and are passed
     * unchanged just before the Composer.
     */
    public final int d;
    public final int e;

    /**
     * Kind 0 stores the Function1 in i and the second Function0 in h, the same slots case 0 reads
     * them back from.
     */
    public c(ContextMenuState state, Function0 callback, Function1 function, Modifier modifier, boolean flag,
            Function0 otherCallback, Function2 content, int changed, int defaultFlags) {
        a = 0;
        this.f = state;
        this.g = callback;
        this.i = function;
        this.b = modifier;
        c = flag;
        this.h = otherCallback;
        this.j = content;
        this.d = changed;
        this.e = defaultFlags;
    }

    /**
     * Kind 1 puts the colors in i and the interaction source in j, unlike kind 2, which keeps its
     * colors in g.
     */
    public c(ButtonGroupDefaults defaults, ButtonGroupMenuState menuState, Modifier modifier, boolean flag, Shape shape,
            IconButtonColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        a = 1;
        this.f = defaults;
        this.g = menuState;
        this.b = modifier;
        c = flag;
        this.h = shape;
        this.i = colors;
        this.j = interactionSource;
        this.d = changed;
        this.e = defaultFlags;
    }

    public c(SliderState state, Modifier modifier, boolean flag, SliderColors colors,
            MutableInteractionSource interactionSource, Function3 firstSlot, Function3 secondSlot, int changed,
            int defaultFlags) {
        a = 2;
        this.f = state;
        this.b = modifier;
        c = flag;
        this.g = colors;
        this.h = interactionSource;
        this.i = firstSlot;
        this.j = secondSlot;
        this.d = changed;
        this.e = defaultFlags;
    }

    /**
     * Kind 3 takes the boolean first and stores the PullToRefreshState in f even though it is the
     * fourth parameter; invoke reads it back from f.
     */
    public c(boolean flag, Function0 callback, Modifier modifier, PullToRefreshState state, Alignment alignment,
            Function3 firstSlot, Function3 secondSlot, int changed, int defaultFlags) {
        a = 3;
        c = flag;
        this.g = callback;
        this.b = modifier;
        this.f = state;
        this.h = alignment;
        this.i = firstSlot;
        this.j = secondSlot;
        this.d = changed;
        this.e = defaultFlags;
    }

    /**
     * Casts composerArg to Composer and unboxes changedArg, so a non-Integer or null second
     * argument throws before any target is called; the target's return value is passed back
     * unchanged.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    ContextMenuState state = (ContextMenuState) this.f;
                    Function0 callback = (Function0) this.g;
                    Function1 function = (Function1) this.i;
                    Function0 otherCallback = (Function0) this.h;
                    Function2 content = (Function2) this.j;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ContextMenuAreaKt.e(state, callback, function, b, c, otherCallback, content, d, e, composer,
                            intValue);
                }
            case 1:
                {
                    ButtonGroupDefaults defaults = (ButtonGroupDefaults) this.f;
                    ButtonGroupMenuState menuState = (ButtonGroupMenuState) this.g;
                    Shape shape = (Shape) this.h;
                    IconButtonColors colors = (IconButtonColors) this.i;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.j;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ButtonGroupDefaults.a(defaults, menuState, b, c, shape, colors, interactionSource, d, e,
                            composer, intValue);
                }
            case 2:
                {
                    SliderState state = (SliderState) this.f;
                    SliderColors colors = (SliderColors) this.g;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.h;
                    Function3 firstSlot = (Function3) this.i;
                    Function3 secondSlot = (Function3) this.j;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SliderKt.D(state, b, c, colors, interactionSource, firstSlot, secondSlot, d, e, composer,
                            intValue);
                }
            default:
                {
                    Function0 callback = (Function0) this.g;
                    PullToRefreshState state = (PullToRefreshState) this.f;
                    Alignment alignment = (Alignment) this.h;
                    Function3 firstSlot = (Function3) this.i;
                    Function3 secondSlot = (Function3) this.j;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Kind 3 reaches this branch; the boolean c goes first here, matching the
                    // constructor's parameter order rather than the layout of the other branches.
                    return PullToRefreshKt.f(c, callback, b, state, alignment, firstSlot, secondSlot, d, e, composer,
                            intValue);
                }
        }
    }
}
