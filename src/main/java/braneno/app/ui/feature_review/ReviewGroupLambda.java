/*
 * Wraps WordMasteryQuestionScreen as a two-argument composable callback. It replays the call with
 * the captured UI state, selection callback and next callback, using the composer it receives and
 * a changed mask with its lowest bit set.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewGroupLambda implements Function2 {
    public final WordMasteryTestUiState uiState;
    public final Function1 onSelect;
    public final Function0 onNext;
    /**
     * Mask from the original call; invoke ORs in 1 and runs the result through updateChangedFlags
     * before passing it on.
     */
    public final int changed;
    /**
     * Read by invoke's switch; case 0 and every other value make the same
     * WordMasteryQuestionScreen call with the same arguments.
     */
    public final int classId;

    public ReviewGroupLambda(WordMasteryTestUiState uiState, Function1 onSelect, Function0 onNext, int changed, int classId) {
        this.classId = classId;
        this.uiState = uiState;
        this.onSelect = onSelect;
        this.onNext = onNext;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                ReviewComposables3.WordMasteryQuestionScreen(this.uiState, this.onSelect, this.onNext, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ReviewComposables3.WordMasteryQuestionScreen(this.uiState, this.onSelect, this.onNext, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
