/*
 * Holds a label and changed flags, and when invoked with a Composer calls
 * LoginScreenComponents.pageLoadingOverlay again with that label.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleTextCall implements Function2 {
    public final String $label;
    public final int $$changed;

    public TitleTextCall(String str, int i) {
        this.$label = str;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set in the stored flags before updateChangedFlags; the integer argument is cast
        // but unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoginScreenComponents.pageLoadingOverlay(this.$label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
