/*
 * Restart block for the word detail bottom action bar. It stores every argument of
 * BottomActionButtons. When invoked with a composer and an int it ignores, it calls that function
 * again with the same values. The font, four colors, the edit, share, favorite and text-to-speech
 * callbacks and the modifier all pass through unchanged.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WordDetailActionBarComposable implements Function2 {
    public final long $contentColor;
    public final long $dangerColor;
    public final FontFamily $fontFamily;
    public final Modifier $modifier;
    public final Function0<Unit> $onEdit;
    public final Function0<Unit> $onFavoriteClick;
    public final Function0<Unit> $onShare;
    public final Function0<Unit> $onTtsClick;
    public final long $primaryColor;
    public final long $secondaryTextColor;
    /**
     * Change flags from the original call, reused on every invoke.
     */
    public final int $$changed;

    /**
     * All four colors are longs, so the compiler cannot catch a mix-up in their order: primary,
     * content, secondary text, danger.
     */
    public WordDetailActionBarComposable(FontFamily fontFamily, long j, long j2, long j3, long j4, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, int i) {
        this.$fontFamily = fontFamily;
        this.$primaryColor = j;
        this.$contentColor = j2;
        this.$secondaryTextColor = j3;
        this.$dangerColor = j4;
        this.$onEdit = function0;
        this.$onShare = function02;
        this.$onFavoriteClick = function03;
        this.$onTtsClick = function04;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the flags before updateChangedFlags sets the force bit, so
        // BottomActionButtons recomposes even when its inputs are unchanged.
        WordDetailContentKt.BottomActionButtons(this.$fontFamily, this.$primaryColor, this.$contentColor, this.$secondaryTextColor, this.$dangerColor, this.$onEdit, this.$onShare, this.$onFavoriteClick, this.$onTtsClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
