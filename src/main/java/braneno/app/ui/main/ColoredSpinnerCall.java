/*
 * Holds the arguments of one OnboardingScreenKt.page1CutScissor call and repeats that call
 * whenever the runtime invokes it with a Composer.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredSpinnerCall implements Function2 {
    public final long $color;
    public final float $size;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ColoredSpinnerCall(long j, float f, Modifier modifier, boolean z, int i, int i2) {
        this.$color = j;
        this.$size = f;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed flags get bit 0 set and pass through updateChangedFlags; the $$default
        // value is forwarded exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OnboardingScreenKt.page1CutScissor(this.$color, this.$size, this.$modifier, this.$enabled, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
