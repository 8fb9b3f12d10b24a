/*
 * Packs the arguments of one of seven composable calls into a single Function2, so that call can
 * be made later from a Composer and an Integer. Each constructor fixes the selector a and spreads
 * its arguments over the shared slots f, g, h, i, b, c, d and e. invoke reads a and casts the
 * slots back in the order that case expects. Cases 0 to 4 pass d and e through unchanged and
 * return the callee's result. Cases 5 and 6 force the low bit of d, pass it through
 * updateChangedFlags, and return Unit.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import braneno.app.ui.feature_profile.LearningSettingsUiHelpers;
import braneno.app.ui.feature_vocabulary.list.VocabularyListChrome;

// contextmenu / material3 / app UI 的 Composable invoke trampoline
public final class l implements Function2 {

    /**
     * Selector that only the constructors set, to a value from 0 to 6. invoke switches on it, and
     * any value other than 0 to 5 falls into the case 6 branch.
     */
    public final int a;

    // slot fields
    public final Object f;   // case 0 helperText
    /**
     * Case 3 stores the ScrollState here, case 4 the interaction source, and cases 5 and 6 the
     * value or detail String.
     */
    public final Object g;   // case 0 colors / case 1 shape / case 2 colors (CheckboxColors)
    /**
     * In later cases h holds content for cases 3 and 4, options for case 5, and the errorTitle
     * String for case 6, so its runtime type changes with the case.
     */
    public final Object h;   // case 0 content / case 1 colors / case 2 interactionSource
    /**
     * Beyond the cases noted, h is a Function0 in cases 3 to 6 as well (onDismiss, onClick,
     * onClick, onRetry). Only case 1 stores something other than a callback here.
     */
    public final Object i;   // case 0 onClick / case 1 interactionSource / case 2 onCheckedChange
    /**
     * Holds the Modifier in every case except 5, where it carries selectedValue as a String;
     * invoke casts it to match.
     */
    public final Object b;
    /**
     * The one boolean per case: enabled in cases 0, 1, 2, 4 and 5, expanded in case 3, and loading
     * in case 6.
     */
    public final boolean c;
    /**
     * First int handed to the callee. Cases 0 to 4 pass it as is; cases 5 and 6 OR it with 1
     * first.
     */
    public final int d;
    /**
     * Second int, passed to the callee unchanged in every case.
     */
    public final int e;

    // case 0: ContextMenuUiKt.h(...)
    public l(String helperText, boolean enabled, ContextMenuColors colors, Modifier modifier, Function3 content, Function0 onClick, int changed, int changedFlags) {
        // The slot each argument goes into must mirror the casts in invoke case 0, or the call
        // there throws ClassCastException. The same holds for each constructor below.
        this.a = 0;
        this.f = helperText;
        this.c = enabled;
        this.g = colors;
        this.b = modifier;
        this.h = content;
        this.i = onClick;
        this.d = changed;
        this.e = changedFlags;
    }

    // case 1: AppBarDslKt.a(...)
    public l(AppBarMenuState state, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, int changed, int changedFlags) {
        this.a = 1;
        this.f = state;
        this.b = modifier;
        this.c = enabled;
        this.g = shape;
        this.h = colors;
        this.i = interactionSource;
        this.d = changed;
        this.e = changedFlags;
    }

    // case 2: CheckboxKt.g(...)
    public l(ToggleableState state, Function0 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource, int changed, int changedFlags) {
        this.a = 2;
        this.f = state;
        this.i = onCheckedChange;
        this.b = modifier;
        this.c = enabled;
        this.g = colors;
        this.h = interactionSource;
        this.d = changed;
        this.e = changedFlags;
    }

    // case 3: ExposedDropdownMenuBoxScope.f(...)
    public l(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismiss, Modifier modifier, ScrollState scrollState, Function3 content, int changed, int changedFlags) {
        this.a = 3;
        this.f = scope;
        this.c = expanded;
        this.i = onDismiss;
        this.b = modifier;
        this.g = scrollState;
        this.h = content;
        this.d = changed;
        this.e = changedFlags;
    }

    // case 4: IconButtonKt.o(...)
    public l(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed, int changedFlags) {
        this.a = 4;
        this.i = onClick;
        this.b = modifier;
        this.c = enabled;
        // Unlike the other cases, colors go into f and the interaction source into g here, which
        // is why invoke case 4 reads them from those slots.
        this.f = colors;
        this.g = interactionSource;
        this.h = content;
        this.d = changed;
        this.e = changedFlags;
    }

    // case 5: LearningSettingsUiHelpers.settingsRow(...)
    public l(String label, String value, String selectedValue, boolean enabled, Function0 onClick, Function2 options, int changed, int changedFlags) {
        this.a = 5;
        this.f = label;
        this.g = value;
        // selectedValue goes into b, the slot the other cases use for a Modifier.
        this.b = selectedValue;
        this.c = enabled;
        this.i = onClick;
        this.h = options;
        this.d = changed;
        this.e = changedFlags;
    }

    // case 6: VocabularyListChrome.statusPane(...)
    public l(String title, String detail, Modifier modifier, boolean loading, String errorTitle, Function0 onRetry, int changed, int changedFlags) {
        this.a = 6;
        this.f = title;
        this.g = detail;
        this.b = modifier;
        this.c = loading;
        // errorTitle is a String stored in h, where other cases keep a lambda or an interaction
        // source.
        this.h = errorTitle;
        this.i = onRetry;
        this.d = changed;
        this.e = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every branch casts p1 to Composer and unboxes p2 as an Integer. A null or non-Integer p2
        // therefore throws before any callee runs.
        switch (a) {
            case 0:
                // Returns whatever the callee returns rather than Unit, with d and e placed ahead
                // of the Composer and p2.
                return ContextMenuUiKt.h((String) f, c, (ContextMenuColors) g, (Modifier) b, (Function3) h, (Function0) i, d, e, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return AppBarDslKt.a((AppBarMenuState) f, (Modifier) b, c, (Shape) g, (IconButtonColors) h, (MutableInteractionSource) i, d, e, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return CheckboxKt.g((ToggleableState) f, (Function0) i, (Modifier) b, c, (CheckboxColors) g, (MutableInteractionSource) h, d, e, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ExposedDropdownMenuBoxScope.f((ExposedDropdownMenuBoxScope) f, c, (Function0) i, (Modifier) b, (ScrollState) g, (Function3) h, d, e, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                // Reads colors from f and the interaction source from g, matching the case 4
                // constructor rather than the slot comments above.
                return IconButtonKt.o((Function0) i, (Modifier) b, c, (IconButtonColors) f, (MutableInteractionSource) g, (Function2) h, d, e, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                ((Integer) p2).intValue();
                // p2 is unboxed only for its cast and then ignored. d | 1 sets the lowest bit
                // before updateChangedFlags, so d = 6 becomes 7 and d = 7 stays 7; e follows the
                // Composer unchanged.
                LearningSettingsUiHelpers.settingsRow((String) f, (String) g, (String) b, c, (Function0) i, (Function2) h, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(d | 1), e);
                // The settingsRow call's result is not used; this branch returns Unit.
                return Unit.INSTANCE;
            // Catches a == 6 and, since nothing else is excluded, any other selector value.
            default:
                ((Integer) p2).intValue();
                // Same flag handling as case 5: p2 is unboxed and dropped, and statusPane receives
                // updateChangedFlags(d | 1) followed by e.
                VocabularyListChrome.statusPane((String) f, (String) g, (Modifier) b, c, (String) h, (Function0) i, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(d | 1), e);
                return Unit.INSTANCE;
        }
    }
}
