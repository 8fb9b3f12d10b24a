/*
 * Replays one of three composables that take a label and a click callback when invoked with a
 * Composer. Kind 0 draws LeaderboardScreenKt.LeaderboardRoute, kind 1
 * ProfileFragmentKt.vipMemberCard, and any other kind RootTreeTones.LabeledAction; each receives
 * the captured label, the callback and the prepared change flags, and Unit is returned.
 */
package braneno.fu.app.ui.feature_leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_profile.ProfileFragmentKt;
import braneno.app.ui.feature_study.sub_study.RootTreeTones;

public final class LeaderboardSwitchLambda implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final String label;
    public final Function0 onClick;

    /**
     * The third argument is the change flags and the fourth selects kind.
     */
    public LeaderboardSwitchLambda(String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored; the first must be a Composer, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                LeaderboardScreenKt.LeaderboardRoute(this.label, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer = (Composer) obj;
                ProfileFragmentKt.vipMemberCard(this.label, this.onClick, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer2 = (Composer) obj;
                RootTreeTones.LabeledAction(this.label, this.onClick, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
