/*
 * Wraps a boolean, two ints and an Object payload into a Function2 that forwards to one of four
 * composables chosen by a. For selectors 0 to 2 invoke casts the payload to Function2, and in the
 * default case it casts it to List. Those cases return the callee's result, while the default
 * returns Unit. The first constructor takes the selector as its last argument, so callers must
 * give 0 to 2 there because c then holds a Function2. The second constructor fixes the selector at
 * 3, the List case.
 */
package androidx.activity.compose;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_profile.ProfileFragmentKt;

public final class j_2 implements Function2 {
    // selects which composable invoke calls
    public final int a;
    /**
     * Typed Object because its real type depends on a; each branch of invoke casts it to what that
     * branch needs.
     */
    public final Object c;
    public final boolean b;
    public final int d;
    public final int e;

    public j_2(boolean z, Function2 function2, int i, int i2, int i3) {
        this.a = i3;
        this.b = z;
        this.c = function2;
        this.d = i;
        this.e = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Function2 function2 = (Function2) this.c;
                Composer composer = (Composer) obj;
                return PredictiveBackHandlerKt.b(this.b, function2, this.d, this.e, composer, ((Integer) obj2).intValue());
            case 1:
                Function2 function22 = (Function2) this.c;
                Composer composer2 = (Composer) obj;
                return BackHandler_androidKt.a(this.b, function22, this.d, this.e, composer2, ((Integer) obj2).intValue());
            case 2:
                Function2 function23 = (Function2) this.c;
                Composer composer3 = (Composer) obj;
                return androidx.compose.ui.backhandler.BackHandler_androidKt.a(this.b, function23, this.d, this.e, composer3, ((Integer) obj2).intValue());
            default:
                List list = (List) this.c;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The composer's Integer is only unboxed here, which throws NullPointerException
                // on null, and the stored d with bit 0 set is passed instead; d = 0 gives
                // updateChangedFlags(1).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                ProfileFragmentKt.medalWallSection(list, this.b, composer4, updateChangedFlags, this.e);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes a at 3, so invoke always takes the default branch and casts c back to List.
     */
    public j_2(boolean z, int i, int i2, List list) {
        this.a = 3;
        this.c = list;
        this.b = z;
        this.d = i;
        this.e = i2;
    }
}
