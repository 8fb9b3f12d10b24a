/*
 * Turns a stored object into a no-argument callback whose behaviour depends on the selector given
 * at construction. Selectors 0 through 4 all cast the object to Function0 and invoke it. Any other
 * selector casts it to a MutableState and sets it to false.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int $classId;
    public final Object $action;

    public ActionInvoker(Object obj, int i) {
        this.$classId = i;
        this.$action = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$classId;
        kotlin.Unit unit = Unit.INSTANCE;
        // The cast is checked only here, so an object that does not match its selector fails on
        // invoke with ClassCastException, not when the instance is built.
        Object obj = this.$action;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return unit;
            case 1:
                ((Function0) obj).invoke();
                return unit;
            case 2:
                ((Function0) obj).invoke();
                return unit;
            case 3:
                ((Function0) obj).invoke();
                return unit;
            case 4:
                ((Function0) obj).invoke();
                return unit;
            default:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
