/*
 * Replays one of three button composables, chosen by classId, with the captured text, enabled flag
 * and click callback. All three targets take the same argument order, ending with the adjusted
 * changed mask and then defaults.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by several button composables; classId selects the target.
 */
public final class ReviewScreenLambda implements Function2 {
    /**
     * 0 selects BattlePrimaryButton, 1 RootQuestSecondaryButton, and any other value
     * WordMasteryPrimaryButton.
     */
    public final int classId;
    public final String text;
    public final boolean enabled;
    /**
     * Passed unchanged as the last argument, after the changed mask.
     */
    public final int defaults;
    public final Function0 onClick;
    /**
     * Has its lowest bit set and goes through updateChangedFlags before each call; for example, 0
     * becomes 1 before that step.
     */
    public final int changed;

    public ReviewScreenLambda(String text, boolean enabled, Function0 onClick, int changed, int defaults, int classId) {
        this.classId = classId;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                BattleDuelRouteKt.BattlePrimaryButton(this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 1:
                RootQuestActionButtons.RootQuestSecondaryButton(this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                ReviewComposables3.WordMasteryPrimaryButton(this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
