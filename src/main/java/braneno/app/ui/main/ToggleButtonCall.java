/*
 * Repeats a LoginScreenComponents.agreementRow call with stored arguments each time the runtime
 * invokes it with a Composer. The arguments are the enabled flag, a Boolean value-change callback,
 * a click callback, a long-click callback and the changed flags.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonCall implements Function2 {
    public final boolean $enabled;
    public final Function1<Boolean, Unit> $onValueChange;
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onLongClick;
    public final int $$changed;

    /**
     * The constructor order matches agreementRow: flag, value-change callback, click, long click,
     * then changed flags.
     */
    public ToggleButtonCall(boolean z, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.$enabled = z;
        this.$onValueChange = function1;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags; the Integer argument is unboxed, but its value
        // is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoginScreenComponents.agreementRow(this.$enabled, this.$onValueChange, this.$onClick, this.$onLongClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
