/*
 * Captures a word, a word list, an index, a meaning, a RootMapNode, two callbacks and changed
 * flags, and on invoke redraws the root quest hero card with them. The Composer comes from the
 * first argument, and the second is unboxed and ignored. The values reach RootQuestHeroCard in
 * constructor order, followed by the Composer and the flags with the lowest bit set through
 * updateChangedFlags.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewScreenContent implements Function2 {
    public final int $changedFlags;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final String $word;
    public final List $wordList;
    public final RootMapNode $session;
    public final int $index;
    public final String $meaning;

    /**
     * The index is passed through as given, with no bounds check against the list at this point.
     */
    public ReviewScreenContent(String str, List list, int i, String str2, RootMapNode rootMapNode, Function0 function0, Function0 function02, int i2) {
        this.$word = str;
        this.$wordList = list;
        this.$index = i;
        this.$meaning = str2;
        this.$session = rootMapNode;
        this.$onClick = function0;
        this.$onDismiss = function02;
        this.$changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        RootQuestMapScreenKt.RootQuestHeroCard(this.$word, this.$wordList, this.$index, this.$meaning, this.$session, this.$onClick, this.$onDismiss, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
