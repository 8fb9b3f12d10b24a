/*
 * Holds all thirteen arguments of one WordLookupDialog call and calls that dialog again with them
 * when invoked with a Composer. Because the object never changes, every invocation shows the same
 * word, meaning, phonetic and example text with the same callbacks.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordDetailTextLambda implements Function2 {
    public final String word;
    public final String meaning;
    public final FontFamily primaryFont;
    public final FontFamily secondaryFont;
    public final long textColor;
    public final long secondaryTextColor;
    public final long accentColor;
    /**
     * Handed to the dialog as its dismiss callback. This object never invokes it.
     */
    public final Function0 onDismiss;
    public final String phonetic;
    public final String example;
    /**
     * Passed as is. Whether the action is allowed is decided inside the dialog.
     */
    public final boolean enabled;
    public final Function1 onAction;
    public final Function0 onConfirm;
    /**
     * Force bit plus change bits for the first ten parameters, up to example.
     */
    public final int changed;
    /**
     * Change bits for the last three parameters: enabled, onAction and onConfirm.
     */
    public final int changed1;

    public WordDetailTextLambda(String word, String meaning, FontFamily primaryFont, FontFamily secondaryFont, long textColor, long secondaryTextColor, long accentColor, Function0 onDismiss, String phonetic, String example, boolean enabled, Function1 onAction, Function0 onConfirm, int changed, int changed1) {
        this.word = word;
        this.meaning = meaning;
        this.primaryFont = primaryFont;
        this.secondaryFont = secondaryFont;
        this.textColor = textColor;
        this.secondaryTextColor = secondaryTextColor;
        this.accentColor = accentColor;
        this.onDismiss = onDismiss;
        this.phonetic = phonetic;
        this.example = example;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 forces the dialog to run even if its arguments compare equal. Only the first
        // mask carries that flag.
        WordDetailContentKt.WordLookupDialog(this.word, this.meaning, this.primaryFont, this.secondaryFont, this.textColor, this.secondaryTextColor, this.accentColor, this.onDismiss, this.phonetic, this.example, this.enabled, this.onAction, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
