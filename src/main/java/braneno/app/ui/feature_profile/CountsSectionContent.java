/*
 * Restarts ProfileFragmentKt.statsRow with three captured counts and a stored change mask. Bit 0
 * of the mask is set before updateChangedFlags so the restarted call is forced to run.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountsSectionContent implements Function2 {
    public final int arg$continuousDays;
    public final int arg$learnedCount;
    public final int arg$pendingReviewCount;
    public final int arg$$changed;

    public CountsSectionContent(int i, int i2, int i3, int i4) {
        this.arg$continuousDays = i;
        this.arg$learnedCount = i2;
        this.arg$pendingReviewCount = i3;
        this.arg$$changed = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.arg$$changed;
        // statsRow takes the Composer third, between learnedCount and pendingReviewCount, not
        // last, so a reorder here would mismatch the parameters.
        ProfileFragmentKt.statsRow(this.arg$continuousDays, this.arg$learnedCount, composer, this.arg$pendingReviewCount, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
