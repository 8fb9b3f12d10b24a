/*
 * Restart block for the word definitions section. It captures the item list, section title, two
 * font families, two colors, the long-click callback and the modifier. When invoked, it calls
 * wordDefinitionsSection again with the given composer.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordDetailListComposable implements Function2 {
    public final FontFamily $bodyFontFamily;
    public final long $goldColor;
    public final long $greenGold;
    public final List $items;
    public final Modifier $modifier;
    public final Function1 $onLongClick;
    public final FontFamily $serifFontFamily;
    public final String $title;
    /**
     * Change flags from the original call; invoke ORs in bit 0 before updateChangedFlags so the
     * section is forced to recompose.
     */
    public final int $$changed;

    public WordDetailListComposable(List list, String str, FontFamily fontFamily, FontFamily fontFamily2, long j, long j2, Function1 function1, Modifier modifier, int i) {
        this.$items = list;
        this.$title = str;
        this.$bodyFontFamily = fontFamily;
        this.$serifFontFamily = fontFamily2;
        this.$goldColor = j;
        this.$greenGold = j2;
        this.$onLongClick = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // goldColor and greenGold are both longs, so their order against wordDefinitionsSection's
        // parameters must be kept by hand.
        WordDetailContentKt.wordDefinitionsSection(this.$items, this.$title, this.$bodyFontFamily, this.$serifFontFamily, this.$goldColor, this.$greenGold, this.$onLongClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
