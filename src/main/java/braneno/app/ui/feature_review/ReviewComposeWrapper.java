/*
 * Restart callback that re-invokes one of two screens that each take a text and two actions. Label
 * 0 re-runs BattleEmptyScreen, and any other label re-runs WordMasteryErrorScreen from
 * ReviewComposables3. Both get the captured text and actions and a mask derived from the stored
 * changed value.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewComposeWrapper
implements Function2 {
    public final int changed;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int label;

    public ReviewComposeWrapper(String text, Function0 firstAction, Function0 secondAction, int changed, int label) {
        this.label = label;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        int flags;
        // The default case returns on its own, so only label 0 falls through the empty case to the
        // call below it.
        switch (this.label) {
            default: {
                flags = this.changed | 1;
                flags = RecomposeScopeImplKt.updateChangedFlags(flags);
                ReviewComposables3.WordMasteryErrorScreen(this.text, this.firstAction, this.secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 0:
        }
        flags = this.changed | 1;
        flags = RecomposeScopeImplKt.updateChangedFlags(flags);
        BattleDuelRouteKt.BattleEmptyScreen(this.text, this.firstAction, this.secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
