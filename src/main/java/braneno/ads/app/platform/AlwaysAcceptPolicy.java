/*
 * Implements the dispatcher by calling the given callback at once, on the caller's thread, with
 * true every time.
 */
package braneno.ads.app.platform;

import kotlin.jvm.functions.Function1;

public final class AlwaysAcceptPolicy implements BooleanResultDispatcher {
    public static final AlwaysAcceptPolicy INSTANCE = new AlwaysAcceptPolicy();

    @Override // braneno.ads.app.platform.BooleanResultDispatcher
    public final void dispatch(Function1 function1) {
        function1.invoke(Boolean.TRUE);
    }
}
