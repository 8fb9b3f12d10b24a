/*
 * Holds the arguments of one synonymItem call and calls that composable again with them when
 * invoked with a Composer. It renders four strings, two fonts and two colours with a click
 * callback. The nine parameters fit one change mask, and nothing in the object changes between
 * invocations.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordTextSectionLambda implements Function2 {
    public final String word;
    public final String meaning;
    public final String phonetic;
    /**
     * Passed to synonymItem in fourth position, right after phonetic, matching the constructor
     * order.
     */
    public final String note;
    public final FontFamily primaryFont;
    public final FontFamily secondaryFont;
    public final long textColor;
    public final long accentColor;
    /**
     * Handed through to synonymItem. This object never invokes it.
     */
    public final Function1 onWordClick;
    /**
     * Nine parameters take 27 change bits, which with the force bit fit in one int.
     */
    public final int changed;

    public WordTextSectionLambda(String word, String meaning, String phonetic, String note, FontFamily primaryFont, FontFamily secondaryFont, long textColor, long accentColor, Function1 onWordClick, int changed) {
        this.word = word;
        this.meaning = meaning;
        this.phonetic = phonetic;
        this.note = note;
        this.primaryFont = primaryFont;
        this.secondaryFont = secondaryFont;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.onWordClick = onWordClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets the force bit so the item runs even when nothing changed.
        WordDetailContentKt.synonymItem(this.word, this.meaning, this.phonetic, this.note, this.primaryFont, this.secondaryFont, this.textColor, this.accentColor, this.onWordClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
