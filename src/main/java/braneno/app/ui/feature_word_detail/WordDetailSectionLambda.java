/*
 * One class holds the arguments of either of two section composables and calls the chosen one
 * again with a given Composer. Each constructor fixes variant. The first stores a Function1
 * callback for CollocationsSectionWithDismiss, and the second stores a List payload and a
 * Function0 callback for RootFamilySection. Because payload and callback are stored with loose
 * types, invoke casts them back according to variant.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordDetailSectionLambda implements Function2 {
    // 0 restarts RootFamilySection, any other value restarts CollocationsSectionWithDismiss
    public final int variant;
    public final List items;
    public final FontFamily primaryFont;
    public final FontFamily secondaryFont;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long accentColor;
    public final long backgroundColor;
    public final Modifier modifier;
    public final Function1 onClick;
    /**
     * In variant 0 this always holds the List from the second constructor. In variant 1 it is
     * passed to the section uncast.
     */
    public final Object payload;
    /**
     * Holds a Function0 in variant 0 and a Function1 in variant 1. The final fields are set only
     * by the constructor that also sets variant, so the casts in invoke match.
     */
    public final Function callback;
    public final Function0 onDismiss;
    /**
     * Force bit plus change bits for the first ten section parameters.
     */
    public final int changed;
    /**
     * Change bits for the section's last three parameters, whose order differs between the two
     * sections.
     */
    public final int changed1;

    public WordDetailSectionLambda(List items, FontFamily primaryFont, FontFamily secondaryFont, long primaryColor, long secondaryColor, long tertiaryColor, long accentColor, long backgroundColor, Modifier modifier, Function1 onClick, Object payload, Function1 callback, Function0 onDismiss, int changed, int changed1) {
        // Pinning 1 sends invoke to the default branch, which calls
        // CollocationsSectionWithDismiss.
        this.variant = 1;
        this.items = items;
        this.primaryFont = primaryFont;
        this.secondaryFont = secondaryFont;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.onClick = onClick;
        this.payload = payload;
        this.callback = callback;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The parameters arrive in a different order from the first constructor: payload is second,
     * and onDismiss comes before callback, which mirrors RootFamilySection's own order.
     */
    public WordDetailSectionLambda(List items, List payload, FontFamily primaryFont, FontFamily secondaryFont, long primaryColor, long secondaryColor, long tertiaryColor, long accentColor, long backgroundColor, Modifier modifier, Function1 onClick, Function0 onDismiss, Function0 callback, int changed, int changed1) {
        this.variant = 0;
        this.items = items;
        this.payload = payload;
        this.primaryFont = primaryFont;
        this.secondaryFont = secondaryFont;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the second argument only for a null check and ignores it, because the
        // stored masks are reused.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // RootFamilySection expects items, then payload, then the fonts and colours,
                // modifier, onClick, onDismiss and callback. The payload here is therefore its
                // second list.
                WordDetailContentKt.RootFamilySection(this.items, (List) this.payload, this.primaryFont, this.secondaryFont, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.accentColor, this.backgroundColor, this.modifier, this.onClick, this.onDismiss, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This section expects payload and callback after onClick and before onDismiss,
                // unlike the root family order above. Mixing up the two orders would swap
                // callbacks without any error at build time.
                WordDetailContentKt.CollocationsSectionWithDismiss(this.items, this.primaryFont, this.secondaryFont, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.accentColor, this.backgroundColor, this.modifier, this.onClick, this.payload, (Function1) this.callback, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                break;
        }
        return Unit.INSTANCE;
    }
}
