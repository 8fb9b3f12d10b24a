/*
 * Restart block for the past-exam example content. It captures the word detail model, two font
 * families, three colors and the audio and more callbacks. When invoked, it re-runs
 * PastExamExampleContent with them and the given composer.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.fu.app.domain.model.WordPastExamExample;

public final class WordDetailContentComposable implements Function2 {
    public final WordPastExamExample $wordDetail;
    public final FontFamily $bodyFontFamily;
    public final FontFamily $serifFontFamily;
    public final long $goldColor;
    public final long $darkTextColor;
    public final long $borderColor;
    public final Function1 $onPlayAudio;
    public final Function1<String, Unit> $onMoreClick;
    /**
     * Change flags from the original call; invoke ORs in bit 0 to force recomposition.
     */
    public final int $$changed;

    public WordDetailContentComposable(WordPastExamExample wordPastExamExample, FontFamily fontFamily, FontFamily fontFamily2, long j, long j2, long j3, Function1 function1, Function1 function12, int i) {
        this.$wordDetail = wordPastExamExample;
        this.$bodyFontFamily = fontFamily;
        this.$serifFontFamily = fontFamily2;
        this.$goldColor = j;
        this.$darkTextColor = j2;
        this.$borderColor = j3;
        this.$onPlayAudio = function1;
        this.$onMoreClick = function12;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments must follow PastExamExampleContent's parameter order. Gold, dark text and
        // border colors are all longs, so swapping them would compile but draw the wrong colors.
        WordDetailContentKt.PastExamExampleContent(this.$wordDetail, this.$bodyFontFamily, this.$serifFontFamily, this.$goldColor, this.$darkTextColor, this.$borderColor, this.$onPlayAudio, this.$onMoreClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
