/*
 * Re-runs FeatureVoteScreen.featureVoteCard each time Compose calls it with a Composer and an
 * Integer, then returns Unit. The instance keeps the vote item, the two flags, the count and the
 * click callback exactly as they were passed at construction, so each restart repeats the earlier
 * call with the same values.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeWrapper implements Function2 {
    public final FeatureVoteItem $state;
    public final boolean $enabled;
    public final int $count;
    public final boolean $visible;
    public final Function0 $onClick;
    public final int $changed;

    public ComposableRecomposeWrapper(FeatureVoteItem featureVoteItem, boolean z, int i, boolean z2, Function0 function0, int i2) {
        this.$state = featureVoteItem;
        this.$enabled = z;
        this.$count = i;
        this.$visible = z2;
        this.$onClick = function0;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored change mask so the restarted call is forced to run, and
        // updateChangedFlags then adjusts the mask before it is passed on.
        FeatureVoteScreen.featureVoteCard(this.$state, this.$enabled, this.$count, this.$visible, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
