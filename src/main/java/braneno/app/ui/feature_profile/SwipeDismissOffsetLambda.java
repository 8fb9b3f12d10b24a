/*
 * Snaps a swipe offset held in shared float state to one of two resting values: full reveal at
 * minus density times the dismiss distance, or zero. The distance is scaled by the pointer scope's
 * density, and the result is written back into the same state the caller reads.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeDismissOffsetLambda implements Function0 {
    public final float dismissDistance;
    public final MutableFloatState offset;
    public final PointerInputScope scope;

    public SwipeDismissOffsetLambda(float f, PointerInputScope pointerInputScope, MutableFloatState mutableFloatState) {
        this.dismissDistance = f;
        this.scope = pointerInputScope;
        this.offset = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        float f;
        MutableFloatState mutableFloatState = this.offset;
        // Past 45% of the distance the item snaps fully open, otherwise it returns to rest.
        if (mutableFloatState.getFloatValue() <= (-(this.scope.getDensity() * this.dismissDistance * 0.45f))) {
            // Example: density 2 and distance 80 give -160 as the open position and -72 as the
            // threshold; an offset of -100 snaps to -160, while -50 or any positive offset resets
            // to 0.
            f = (-this.scope.getDensity()) * this.dismissDistance;
        } else {
            f = 0.0f;
        }
        mutableFloatState.setFloatValue(f);
        return Unit.INSTANCE;
    }
}
