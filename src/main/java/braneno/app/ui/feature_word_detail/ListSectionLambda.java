/*
 * Holds every argument of one ExampleSentencesSection call and calls that composable again with
 * them when invoked with a Composer. Nothing in this object changes, so it can be invoked any
 * number of times with identical arguments. The only per-call input is the Composer.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final List items;
    public final FontFamily primaryFont;
    public final FontFamily secondaryFont;
    /**
     * Colours are raw longs because Compose's Color is a value class over a long.
     */
    public final long textColor;
    public final long secondaryTextColor;
    public final long accentColor;
    /**
     * Passed through unchanged. Its range is whatever the section accepts.
     */
    public final int selectedIndex;
    public final Modifier modifier;
    public final Function1 onWordClick;
    public final Function1 onSentenceClick;
    /**
     * Typed Object here and handed over uncast, so its real type is fixed only by the section's
     * own signature.
     */
    public final Object payload;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Change bits for the first ten of the thirteen section parameters. One int holds a force bit
     * plus three bits for each of at most ten parameters.
     */
    public final int changed;
    /**
     * Change bits for the remaining three parameters, payload, onSelect and onDismiss. This mask
     * has no force bit of its own.
     */
    public final int changed1;

    public ListSectionLambda(List items, FontFamily primaryFont, FontFamily secondaryFont, long textColor, long secondaryTextColor, long accentColor, int selectedIndex, Modifier modifier, Function1 onWordClick, Function1 onSentenceClick, Object payload, Function1 onSelect, Function0 onDismiss, int changed, int changed1) {
        this.items = items;
        this.primaryFont = primaryFont;
        this.secondaryFont = secondaryFont;
        this.textColor = textColor;
        this.secondaryTextColor = secondaryTextColor;
        this.accentColor = accentColor;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.onWordClick = onWordClick;
        this.onSentenceClick = onSentenceClick;
        this.payload = payload;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked through getClass and otherwise ignored; the
        // stored masks are used in its place.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the first mask sets its force bit, so the section runs even if its
        // arguments compare equal. The second mask is passed without it because only the first
        // mask carries that flag.
        WordDetailContentKt.ExampleSentencesSection(this.items, this.primaryFont, this.secondaryFont, this.textColor, this.secondaryTextColor, this.accentColor, this.selectedIndex, this.modifier, this.onWordClick, this.onSentenceClick, this.payload, this.onSelect, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
