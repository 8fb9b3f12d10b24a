/*
 * Captures a ListeningSession and its select, replay and submit callbacks so the root quest
 * listening stage can be drawn later with a Composer. Both selector branches call
 * RootQuestListeningStage with the same arguments, so the selector does not change what is drawn.
 * The changed flags get their lowest bit set before updateChangedFlags. The Composer comes from
 * the first invoke argument, and the second is unboxed and ignored.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewPanelComposable implements Function2 {
    public final int $classId;
    public final int $changedFlags;
    public final Function0 $onReplay;
    public final Function1 $onSelect;
    public final Function1 $onSubmit;
    public final ListeningSession $session;

    /**
     * Callbacks are stored as given: select and submit take one argument and replay none, in the
     * order RootQuestListeningStage expects them.
     */
    public ReviewPanelComposable(ListeningSession listeningSession, Function1 function1, Function0 function0, Function1 function12, int i, int i2) {
        this.$classId = i2;
        this.$session = listeningSession;
        this.$onSelect = function1;
        this.$onReplay = function0;
        this.$onSubmit = function12;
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
                RootQuestMiniGameScreensKt.RootQuestListeningStage(this.$session, this.$onSelect, this.$onReplay, this.$onSubmit, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                RootQuestMiniGameScreensKt.RootQuestListeningStage(this.$session, this.$onSelect, this.$onReplay, this.$onSubmit, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
