/*
 * Replays one of two leaderboard route composables with a captured callback, ApiService and
 * SharedAppKVManager when invoked with a Composer. Kind 0 renders the study route and any other
 * kind the review route; both get the same arguments, and Unit is returned.
 */
package braneno.fu.app.ui.feature_leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.fu.app.data.local.keyvalue.SharedAppKVManager;
import braneno.app.data.remote.api.ApiService;

public final class LeaderboardDataLambda implements Function2 {
    public final ApiService api;
    public final int changedFlags;
    public final int kind;
    public final Function0 onClick;
    public final SharedAppKVManager store;

    /**
     * The fourth argument is the change flags and the fifth selects kind.
     */
    public LeaderboardDataLambda(Function0 function0, ApiService apiService, SharedAppKVManager sharedAppKVManager, int i, int i2) {
        this.kind = i2;
        this.onClick = function0;
        this.api = apiService;
        this.store = sharedAppKVManager;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // changedFlags gets bit 1 set and is adjusted by updateChangedFlags on each call;
                // the final 0 is passed as is in both branches.
                LeaderboardScreenKt.StudyLeaderboardRoute(this.onClick, this.api, this.store, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                break;
            default:
                LeaderboardScreenKt.ReviewLeaderboardRoute(this.onClick, this.api, this.store, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
