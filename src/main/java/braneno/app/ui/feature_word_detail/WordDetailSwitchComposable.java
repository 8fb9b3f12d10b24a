/*
 * Restart block shared by two word detail list items: variant 0 re-runs SynonymItem and any other
 * variant re-runs CollocationItem. Both receive the same captured text, word, fonts and three
 * colors. They also get the collocation and word click callbacks and the stored change flags with
 * bit 0 set to force recomposition.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordDetailSwitchComposable implements Function2 {
    public final int $variant;
    public final String $text;
    public final String $word;
    public final FontFamily $bodyFontFamily;
    public final FontFamily $serifFontFamily;
    public final long $goldColor;
    public final long $greenGold;
    public final long $darkTextColor;
    public final Function1<String, Unit> $onCollocationClick;
    public final Function1<String, Unit> $onWordClick;
    /**
     * Used only as the change flags handed to updateChangedFlags.
     */
    public final int $conditionCount;

    /**
     * The variant comes last and the flags second to last. Mixing up the two ints would pick the
     * wrong item or corrupt the flags.
     */
    public WordDetailSwitchComposable(String str, String str2, FontFamily fontFamily, FontFamily fontFamily2, long j, long j2, long j3, Function1 function1, Function1 function12, int i, int i2) {
        this.$variant = i2;
        this.$text = str;
        this.$word = str2;
        this.$bodyFontFamily = fontFamily;
        this.$serifFontFamily = fontFamily2;
        this.$goldColor = j;
        this.$greenGold = j2;
        this.$darkTextColor = j3;
        this.$onCollocationClick = function1;
        this.$onWordClick = function12;
        this.$conditionCount = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$variant;
        Function1<String, Unit> function1 = this.$onWordClick;
        Function1<String, Unit> function12 = this.$onCollocationClick;
        long j = this.$darkTextColor;
        long j2 = this.$greenGold;
        long j3 = this.$goldColor;
        FontFamily fontFamily = this.$bodyFontFamily;
        FontFamily fontFamily2 = this.$serifFontFamily;
        int i2 = this.$conditionCount;
        String str = this.$word;
        String str2 = this.$text;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The collocation callback is passed before the word callback, in the same order
                // for both items.
                WordDetailContentKt.SynonymItem(str2, str, fontFamily, fontFamily2, j3, j2, j, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // Every variant other than 0 renders a collocation item.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                WordDetailContentKt.CollocationItem(str2, str, fontFamily, fontFamily2, j3, j2, j, function12, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
