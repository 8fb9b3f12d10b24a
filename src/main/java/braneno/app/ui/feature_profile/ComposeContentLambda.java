/*
 * Restarts one of three composables that each take a single int, chosen by classId: 0 draws
 * FeatureVoteScreen.voteIntroCard, 1 draws RootQuestMapScreenKt.RootQuestStars, and any other
 * value draws ThreeStarsKt.ThreeStars. Every branch passes the stored count unchanged and the
 * stored change mask with bit 0 set, then returns Unit.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_review.RootQuestMapScreenKt;
import braneno.app.ui.feature_review.ThreeStarsKt;

public final class ComposeContentLambda implements Function2 {
    public final int classId;
    public final int arg$count;
    public final int arg$changed;

    /**
     * Parameters arrive as count, changed, classId, which is not the field order. Callers choose
     * the target composable through the last parameter.
     */
    public ComposeContentLambda(int count, int changed, int classId) {
        this.classId = classId;
        this.arg$count = count;
        this.arg$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (classId) {
            case 0: {
                // Only unboxes the Integer, so a null argument throws NullPointerException here.
                // The number itself is never used, and the other branches null-check it with
                // getClass instead.
                num.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg$changed | 1);
                FeatureVoteScreen.voteIntroCard(this.arg$count, composer, changedFlags);
                break;
            }
            case 1: {
                num.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg$changed | 1);
                RootQuestMapScreenKt.RootQuestStars(this.arg$count, composer, changedFlags);
                break;
            }
            default: {
                num.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg$changed | 1);
                ThreeStarsKt.ThreeStars(this.arg$count, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
