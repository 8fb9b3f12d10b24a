/*
 * Pairs a MiniGameSession with a colour and changed flags, and redraws one of two root quest
 * panels when invoked with a Composer: selector 0 draws the stat line, and any other value draws
 * the mission panel. Both get the session, the colour, the Composer and the flags with the lowest
 * bit set through updateChangedFlags.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewStatusComposable implements Function2 {
    public final int $classId;
    public final int $changedFlags;
    public final long $color;
    public final MiniGameSession $session;

    /**
     * The colour is kept as a raw long and passed on unchanged.
     */
    public ReviewStatusComposable(MiniGameSession miniGameSession, long j, int i, int i2) {
        this.$classId = i2;
        this.$session = miniGameSession;
        this.$color = j;
        this.$changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                RootQuestMiniGameScreensKt.RootQuestStatLine(this.$session, this.$color, composer, updateChangedFlags);
                break;
            default:
                RootQuestMiniGameScreensKt.RootQuestMissionPanel(this.$session, this.$color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
