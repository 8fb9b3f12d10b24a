/*
 * Packs a boolean, a Function0 and two ints into one Function2 that the composer calls with a
 * Composer and an Integer, and forwards them to one of four composables picked by the field a.
 * Cases 0 to 2 pass the composer's Integer straight through and return the callee's result. The
 * default case reads that Integer only to unbox it, and passes d with bit 0 set, run through
 * updateChangedFlags, then returns Unit.
 */
package androidx.activity.compose;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_profile.ProfileFragmentKt;

public final class g implements Function2 {
    // selects which composable invoke calls
    public final int a;
    public final boolean b;
    public final Function0 c;
    public final int d;
    public final int e;

    /**
     * Argument order differs from field order: the last argument becomes the selector, so g(true,
     * f, 4, 0, 3) stores a = 3, d = 4, e = 0 and reaches the profileLogoutButton branch.
     */
    public g(boolean z, Function0 function0, int i, int i2, int i3) {
        this.a = i3;
        this.b = z;
        this.c = function0;
        this.d = i;
        this.e = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                return BackHandlerKt.a(this.b, this.c, this.d, this.e, composer, ((Integer) obj2).intValue());
            case 1:
                Composer composer2 = (Composer) obj;
                return BackHandler_androidKt.b(this.b, this.c, this.d, this.e, composer2, ((Integer) obj2).intValue());
            case 2:
                Composer composer3 = (Composer) obj;
                return androidx.compose.ui.backhandler.BackHandler_androidKt.b(this.b, this.c, this.d, this.e, composer3, ((Integer) obj2).intValue());
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 turns d = 4 into 5 before updateChangedFlags; a d that is already
                // odd is unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                ProfileFragmentKt.profileLogoutButton(this.b, this.c, composer4, updateChangedFlags, this.e);
                return Unit.INSTANCE;
        }
    }
}
