/*
 * Replays ReviewProgressCard with the captured value, progress and second value, so the card can
 * be redrawn when its scope recomposes.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewSpacingLambda implements Function2 {
    /**
     * invoke passes changed | 1 to updateChangedFlags; for example, a stored 4 becomes 5 before
     * that call.
     */
    public final int changed;
    public final int value;
    public final int secondValue;
    public final float progress;

    public ReviewSpacingLambda(float progress, int value, int secondValue, int changed) {
        this.value = value;
        this.secondValue = secondValue;
        this.progress = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // value comes first, and the changed mask then secondValue follow the composer, matching the
        // target's parameter order.
        ReviewScreensKt.ReviewProgressCard(this.value, this.progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.secondValue);
        return Unit.INSTANCE;
    }
}
