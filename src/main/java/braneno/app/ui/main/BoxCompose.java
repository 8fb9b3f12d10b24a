/*
 * Holds the color, width, height, modifier and changed flags of one ColorBoxes.colorBox call, and
 * repeats that call with the same arguments each time the runtime invokes it with a Composer.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxCompose implements Function2 {
    public final long $color;
    public final float $width;
    public final float $height;
    public final Modifier $modifier;
    public final int $$changed;

    public BoxCompose(long j, float f, float f2, Modifier modifier, int i) {
        this.$color = j;
        this.$width = f;
        this.$height = f2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set in the stored flags before updateChangedFlags normalises them; the integer
        // argument is only cast, and its value is never used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ColorBoxes.colorBox(this.$color, this.$width, this.$height, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
