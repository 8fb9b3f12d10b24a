/*
 * Holds all thirteen arguments of one RichClickableText call, plus its change and default masks.
 * When invoked with a Composer it calls that composable again with them and returns Unit. The
 * object never changes after construction, so every invocation passes identical arguments.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final String text;
    /**
     * fontSize, lineHeight and the colour fields are held as raw longs because Compose's TextUnit
     * and Color are value classes over a long.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long textColor;
    public final long lineHeight;
    public final Modifier modifier;
    public final long highlightColor;
    public final long selectionColor;
    public final FontFamily highlightFontFamily;
    public final Function0 onTextClick;
    public final Function1 onWordClick;
    public final Function1 onWordSelected;
    /**
     * Force bit plus change bits for the first ten parameters, up to highlightFontFamily.
     */
    public final int changed;
    /**
     * Change bits for the last three parameters, the click and selection callbacks.
     */
    public final int changed1;
    /**
     * Bit mask of the parameters the first caller left at their default values. Keeping it makes
     * every later call substitute the same defaults.
     */
    public final int defaults;

    public StyledTextLambda(String text, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long textColor, long lineHeight, Modifier modifier, long highlightColor, long selectionColor, FontFamily highlightFontFamily, Function0 onTextClick, Function1 onWordClick, Function1 onWordSelected, int changed, int changed1, int defaults) {
        this.text = text;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.textColor = textColor;
        this.lineHeight = lineHeight;
        this.modifier = modifier;
        this.highlightColor = highlightColor;
        this.selectionColor = selectionColor;
        this.highlightFontFamily = highlightFontFamily;
        this.onTextClick = onTextClick;
        this.onWordClick = onWordClick;
        this.onWordSelected = onWordSelected;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets the force bit so the text runs even with equal arguments. defaults is
        // passed raw, without updateChangedFlags, because it marks omitted parameters rather than
        // changes.
        WordDetailContentKt.RichClickableText(this.text, this.fontSize, this.fontWeight, this.fontFamily, this.textColor, this.lineHeight, this.modifier, this.highlightColor, this.selectionColor, this.highlightFontFamily, this.onTextClick, this.onWordClick, this.onWordSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
