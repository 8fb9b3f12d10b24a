/*
 * Replays a ProgressArc call with a captured size, two angles and two colors, exposed as a
 * Function2 taking a Composer and a boxed changed-flags integer that is unboxed but not used.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateWrapper implements Function2 {
    public final float $trackSize;
    public final float $startAngle;
    public final float $sweepAngle;
    public final long $trackColor;
    public final long $progressColor;
    public final int $$changed;

    /**
     * The constructor takes size, track color, start angle, progress color and sweep angle in that
     * interleaved order, while ProgressArc receives size, both angles, then both colors; callers
     * must follow this order.
     */
    public ComposableUpdateWrapper(float $trackSize, long $trackColor, float $startAngle, long $progressColor, float $sweepAngle, int $$changed) {
        this.$trackSize = $trackSize;
        this.$startAngle = $startAngle;
        this.$sweepAngle = $sweepAngle;
        this.$trackColor = $trackColor;
        this.$progressColor = $progressColor;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the captured flags before updateChangedFlags, and that value is passed
        // on in place of the argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        VocabularyWidgets.ProgressArc($trackSize, $startAngle, $sweepAngle, $trackColor, $progressColor, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
