/*
 * Re-runs WordDetailFeedAdPreload with the captured flag and list when invoked with a Composer,
 * after setting bit 0 of the captured change mask and passing it through updateChangedFlags.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WordDetailSectionRecompose implements Function2 {
    public final int kind;

    public final boolean $flag;

    public final List items;

    public final int $dirty;

    /**
     * Argument order differs from field order: flag, change mask, kind, then list.
     */
    public WordDetailSectionRecompose(boolean flag, int changed, int kind, List list) {
        this.kind = kind;
        this.$flag = flag;
        this.items = list;
        this.$dirty = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        int dirtyNew = this.$dirty | 1;
        // Both kinds make the same call with the same arguments.
        if (this.kind == 0) {
            int varNew = RecomposeScopeImplKt.updateChangedFlags(dirtyNew);
            WordDetailFeedAdKt.WordDetailFeedAdPreload(this.$flag, this.items, c, varNew);
        } else {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(dirtyNew);
            WordDetailFeedAdKt.WordDetailFeedAdPreload(this.$flag, this.items, c, changedFlags);
        }

        return Unit.INSTANCE;
    }
}
