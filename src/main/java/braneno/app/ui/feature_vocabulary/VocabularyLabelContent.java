/*
 * Captures the title, count, color, size, action callback and change bits of one labelContent
 * call; invoke re-runs labelContent with those values and the Composer that Compose passes in.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block that calls {@link VocabularyOverviewComponentsKt#labelContent} again on recomposition. */
public final class VocabularyLabelContent implements Function2 {
    public final String $title;
    public final int $count;
    public final int $color;
    public final int $size;
    public final Function0 $onAction;
    /**
     * Stored as given. invoke ORs in bit 0 and passes the result through updateChangedFlags before
     * the call.
     */
    public final int $$changed;

    public VocabularyLabelContent(String title, int count, int color, int size, Function0 onAction, int changed) {
        this.$title = title;
        this.$count = count;
        this.$color = color;
        this.$size = size;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        VocabularyOverviewComponentsKt.labelContent(this.$title, this.$count, this.$color, this.$size, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
