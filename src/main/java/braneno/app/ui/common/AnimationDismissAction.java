/*
 * A zero-argument callback that builds a suspend action and passes it to e0_2.C with the captured
 * scope, then returns Unit. Kinds 0 and 1 both treat target as a Function0 and build the
 * bottom-slide-dialog dismiss action with the shared state. Any other kind treats target as a
 * LazyListState and builds the VIP purchase sheet action with the same state.
 */
package braneno.app.ui.common;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationDismissAction implements Function0 {
    /**
     * Decides how target is cast. A kind that does not match the target's type, such as kind 2
     * with a Function0, throws ClassCastException when invoke runs.
     */
    public final int kind;
    public final kotlinx.coroutines.c0_2 scope;
    /**
     * A Function0 for kinds 0 and 1 and a LazyListState otherwise; it is typed Object so that one
     * class serves every kind.
     */
    public final Object target;
    public final MutableState state;

    public AnimationDismissAction(kotlinx.coroutines.c0_2 coroutineScope, Object target, MutableState mutableState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.target = target;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.target;
                AppBottomSlideDialogKt$AppBottomSlideDialog$dismissWithAnimation$1 action = new AppBottomSlideDialogKt$AppBottomSlideDialog$dismissWithAnimation$1(function0, this.state, null);
                kotlinx.coroutines.e0_2.C(this.scope, null, null, action, 3);
                break;
            }
            case 1: {
                Function0 function02 = (Function0) this.target;
                AppBottomSlideDialogKt$AppBottomSlideDialog$dismissWithAnimation$1 action = new AppBottomSlideDialogKt$AppBottomSlideDialog$dismissWithAnimation$1(function02, this.state, null);
                kotlinx.coroutines.e0_2.C(this.scope, null, null, action, 3);
                break;
            }
            default: {
                LazyListState lazyListState = (LazyListState) this.target;
                VipPurchaseComponentKt$VipPurchaseBottomSheet$4$1$1$3$3$1$1 action = new VipPurchaseComponentKt$VipPurchaseBottomSheet$4$1$1$3$3$1$1(lazyListState, this.state, null);
                kotlinx.coroutines.e0_2.C(this.scope, null, null, action, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
