/*
 * Holds the arguments of one WordHeaderSection call and calls that composable again with them when
 * invoked with a Composer. All nine section parameters fit in one change mask, so a single int is
 * stored.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WordButtonLambda implements Function2 {
    public final String word;
    public final String phonetic;
    public final FontFamily primaryFont;
    public final FontFamily secondaryFont;
    public final long textColor;
    public final long accentColor;
    /**
     * Passed through as is. Highlighting the header is left to WordHeaderSection itself.
     */
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * One int is enough because nine parameters need 27 change bits plus the force bit.
     */
    public final int changed;

    public WordButtonLambda(String word, String phonetic, FontFamily primaryFont, FontFamily secondaryFont, long textColor, long accentColor, boolean selected, Function0 onClick, Modifier modifier, int changed) {
        this.word = word;
        this.phonetic = phonetic;
        this.primaryFont = primaryFont;
        this.secondaryFont = secondaryFont;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked and otherwise ignored, so the stored mask is
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The force bit is added so the header runs again even when none of its arguments changed.
        WordDetailContentKt.WordHeaderSection(this.word, this.phonetic, this.primaryFont, this.secondaryFont, this.textColor, this.accentColor, this.selected, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
