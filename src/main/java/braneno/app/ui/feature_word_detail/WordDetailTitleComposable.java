/*
 * Restart block for the recall answer card. It captures the answer font, three colors, the
 * text-to-speech callback and the modifier. When invoked, it re-runs RecallAnswerCard with the
 * composer and flags that force recomposition.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WordDetailTitleComposable implements Function2 {
    public final long $answerBackgroundColor;
    public final long $answerColor;
    public final FontFamily $answerFontFamily;
    public final Function0<Unit> $onTtsClick;
    public final Modifier $modifier;
    public final long $textColor;
    public final int $$changed;

    /**
     * Colors arrive as answer, text, then answer background. All are longs, so the compiler does
     * not check their order.
     */
    public WordDetailTitleComposable(FontFamily fontFamily, long j, long j2, long j3, Function0 function0, Modifier modifier, int i) {
        this.$answerFontFamily = fontFamily;
        this.$answerColor = j;
        this.$textColor = j2;
        this.$answerBackgroundColor = j3;
        this.$onTtsClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        WordDetailContentKt.RecallAnswerCard(this.$answerFontFamily, this.$answerColor, this.$textColor, this.$answerBackgroundColor, this.$onTtsClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
