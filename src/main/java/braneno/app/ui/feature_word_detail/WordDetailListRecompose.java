/*
 * Re-runs SynonymAnalysisSection with the list, two font families, five colors, click callback and
 * modifier captured at construction, when invoked with a Composer. Bit 0 of the captured change
 * mask is set and the mask passes through updateChangedFlags. Unlike the re-run helpers in
 * WordDetailContentUpdater, WordDetailRecompose and WordDetailTextRecompose, there is no default
 * mask.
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

public final class WordDetailListRecompose implements Function2 {
    public final int $$changed;

    public final FontFamily fontFamily;

    public final FontFamily secondaryFontFamily;

    /**
     * Colors are held as the long values passed in, in the same order they are forwarded.
     */
    public final long textColor;

    public final long backgroundColor;

    public final long borderColor;

    public final long mutedColor;

    public final long highlightColor;

    public final Function1 onClick;

    public final List items;

    public final Modifier modifier;

    public WordDetailListRecompose(List items, FontFamily fontFamily, FontFamily secondaryFontFamily, long textColor, long backgroundColor, long borderColor, long mutedColor, long highlightColor, Function1 onClick, Modifier modifier, int changed) {
        this.items = items;
        this.fontFamily = fontFamily;
        this.secondaryFontFamily = secondaryFontFamily;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.mutedColor = mutedColor;
        this.highlightColor = highlightColor;
        this.onClick = onClick;
        this.modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * The second argument is cast and unboxed as an Integer, so a null there throws before any
     * composition.
     */
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = this.$$changed | 1;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        // Arguments follow constructor order, with the Composer and the mask appended last.
        WordDetailContentKt.SynonymAnalysisSection(items, fontFamily, secondaryFontFamily, textColor, backgroundColor, borderColor, mutedColor, highlightColor, onClick, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }

}
