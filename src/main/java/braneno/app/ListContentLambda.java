/*
 * Adapts list-taking composables to the two-argument callback form that takes a composer and
 * flags, so one object can re-run a list screen when its scope recomposes. The constructor
 * captures the list, the caller's changed flags and a kind selector. invoke switches on kind to
 * pick one of five targets and passes the captured list and the current composer through.
 */
package braneno.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_study.sub_study.AffixExampleComponents;
import braneno.app.ui.feature_study.sub_study.WordDecryptionTextComponents;
import braneno.app.ui.feature_word_lookup.WordLookupScreenKt;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final int flags;
    public final int kind;

    /**
     * Arguments arrive as list, flags, kind. Kinds 0 to 3 select named cases, and any other value,
     * negatives included, falls to the default branch.
     */
    public ListContentLambda(List list, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In each branch the first argument is cast to Composer. The second must be an Integer or
        // the cast throws ClassCastException, but its value is never used.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                List list = this.items;
                int i = this.flags;
                // The captured flags have bit 0 set before updateChangedFlags adjusts them; for
                // example, flags 6 is passed on as the adjusted form of 7.
                AppKt.App(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                List list2 = this.items;
                int i2 = this.flags;
                AffixExampleComponents.AffixExampleGrid(list2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                List list3 = this.items;
                int i3 = this.flags;
                WordDecryptionTextComponents.BulletList(list3, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                List list4 = this.items;
                int i4 = this.flags;
                WordLookupScreenKt.RootAnalysisSection(list4, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
            // Reached for kind 4 and for every value outside 0 to 3, drawing the example preview
            // list.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                List list5 = this.items;
                int i5 = this.flags;
                WordLookupScreenKt.ExamplePreviewList(list5, composer5, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                return Unit.INSTANCE;
        }
    }
}
