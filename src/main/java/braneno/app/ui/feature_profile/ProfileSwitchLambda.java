/*
 * Replays a label composable with a captured string and boolean when invoked with a Composer: kind
 * 0 draws FeatureVoteScreen.StatusLabel and any other kind draws
 * RootQuestMiniGameScreensKt.MiniGameLabel.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_review.RootQuestMiniGameScreensKt;

public final class ProfileSwitchLambda implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final int kind;
    public final String text;

    /**
     * Argument order differs from field order: the first int is the change flags and the second is
     * kind.
     */
    public ProfileSwitchLambda(int i, int i2, String str, boolean z) {
        this.kind = i2;
        this.text = str;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second invoke argument is unused; changedFlags gets bit 1 set and is
                // adjusted by updateChangedFlags before each call.
                FeatureVoteScreen.StatusLabel(this.text, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                RootQuestMiniGameScreensKt.MiniGameLabel(this.text, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
