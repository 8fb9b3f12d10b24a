/*
 * Re-runs CollocationsSection with the list, fonts, five colors, modifier, two callbacks and an
 * extra value captured at construction, when invoked with a Composer. Bit 0 of the first mask is
 * set and passed through updateChangedFlags, and the default mask is forwarded unchanged.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordDetailTextRecompose implements Function2 {
    public final int $$changed;

    public final int $$default;

    public final FontFamily fontFamily;

    public final FontFamily secondaryFontFamily;

    public final long textColor;

    public final long backgroundColor;

    public final long borderColor;

    public final long mutedColor;

    public final long highlightColor;

    public final Function1 onClick$delegate;

    /**
     * Held as a plain Object and handed to CollocationsSection untouched, between the two
     * callbacks.
     */
    public final Object extra;

    public final Function1 onChange$delegate;

    public final List items;

    public final Modifier modifier;

    /**
     * Modifier comes after the colors and before the callbacks, matching the order of the
     * forwarding call.
     */
    public WordDetailTextRecompose(List items, FontFamily fontFamily, FontFamily secondaryFontFamily, long textColor, long backgroundColor, long borderColor, long mutedColor, long highlightColor, Modifier modifier, Function1 onClick, Object extra, Function1 onChange, int changed, int defaults) {
        this.items = items;
        this.fontFamily = fontFamily;
        this.secondaryFontFamily = secondaryFontFamily;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.mutedColor = mutedColor;
        this.highlightColor = highlightColor;
        this.modifier = modifier;
        this.onClick$delegate = onClick;
        this.extra = extra;
        this.onChange$delegate = onChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public Object invoke(Object p1, Object p2) {
        // A null or non-Integer second argument throws on the cast or unboxing before any
        // composition.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = this.$$changed | 1;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        int defaultFlags = this.$$default;
        // Arguments keep constructor order, followed by the Composer, the updated change mask and
        // the default mask.
        WordDetailContentKt.CollocationsSection(this.items, this.fontFamily, this.secondaryFontFamily, this.textColor, this.backgroundColor, this.borderColor, this.mutedColor, this.highlightColor, modifier, onClick$delegate, extra, onChange$delegate, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

}
