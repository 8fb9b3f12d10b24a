/*
 * Restart callback for the battle question screen. The Compose runtime calls it with a Composer
 * and an int, and it re-runs BattleQuestionScreen with the captured state, callback and action.
 * The label is switched on, but the default path and case 0 run the same call, so every label
 * gives the same result.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MiniGameComposeWrapper
implements Function2 {
    public final int changed;
    public final Function1 callback;
    public final Function0 action;
    public final int label;
    public final BattleDuelUiState state;

    public MiniGameComposeWrapper(BattleDuelUiState battleDuelUiState, Function1 callback, Function0 action, int changed, int label) {
        this.label = label;
        this.state = battleDuelUiState;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a Number; its value is read and ignored, and the stored
        // changed mask is used instead.
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        int flags;
        switch (this.label) {
            default: {
                // Bit 0 is set on the captured mask, and the result goes through
                // updateChangedFlags before it is handed to the composable.
                flags = this.changed | 1;
                flags = RecomposeScopeImplKt.updateChangedFlags(flags);
                BattleDuelRouteKt.BattleQuestionScreen(this.state, this.callback, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 0:
        }
        flags = this.changed | 1;
        flags = RecomposeScopeImplKt.updateChangedFlags(flags);
        BattleDuelRouteKt.BattleQuestionScreen(this.state, this.callback, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
