/*
 * Holds the arguments of one rootFamilyMember call and calls that composable again with them when
 * invoked with a Composer. It renders a single entry built from a word, its meaning, two fonts and
 * a colour, with a click callback. Its seven parameters need only one change mask.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordLabelLambda implements Function2 {
    public final String word;
    public final String meaning;
    public final FontFamily primaryFont;
    public final FontFamily secondaryFont;
    public final long textColor;
    public final Modifier modifier;
    /**
     * Handed through to rootFamilyMember. This object never invokes it.
     */
    public final Function1 onWordClick;
    /**
     * Seven parameters use 21 change bits, which with the force bit fit in one int.
     */
    public final int changed;

    public WordLabelLambda(String word, String meaning, FontFamily primaryFont, FontFamily secondaryFont, long textColor, Modifier modifier, Function1 onWordClick, int changed) {
        this.word = word;
        this.meaning = meaning;
        this.primaryFont = primaryFont;
        this.secondaryFont = secondaryFont;
        this.textColor = textColor;
        this.modifier = modifier;
        this.onWordClick = onWordClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 forces the member to run even when its arguments are equal to the previous
        // ones.
        WordDetailContentKt.rootFamilyMember(this.word, this.meaning, this.primaryFont, this.secondaryFont, this.textColor, this.modifier, this.onWordClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
