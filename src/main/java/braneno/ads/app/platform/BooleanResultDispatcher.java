package braneno.ads.app.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gives a boolean answer through the callback, not a return value.
 */
public interface BooleanResultDispatcher {
    void dispatch(Function1<? super Boolean, Unit> function1);
}
