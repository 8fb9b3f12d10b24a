/*
 * Repeats one of two text calls with stored arguments: variant 0 calls
 * OnboardingScreenKt.accentPill and any other variant calls accentTag. Both get the same text,
 * color, modifier and updated changed flags.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VariantTextCall implements Function2 {
    public final int $variant;
    public final String $text;
    public final long $color;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The argument order differs from the field order: the changed flags come fourth and the
     * variant last, so a call like (text, color, modifier, flags, 0) selects accentPill.
     */
    public VariantTextCall(String str, long j, Modifier modifier, int i, int i2) {
        this.$variant = i2;
        this.$text = str;
        this.$color = j;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set in the stored flags and normalised by updateChangedFlags; the
                // Integer argument is cast but not read.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                OnboardingScreenKt.accentPill(this.$text, this.$color, this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Same flag handling as variant 0; only the callee differs.
                OnboardingScreenKt.accentTag(this.$text, this.$color, this.$modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
