/*
 * A no-argument callback whose invoke picks one of three behaviours by variant and reads its three
 * stored objects as different types in each case. Variant 0 passes a State's current value to a
 * one-argument function and then sets a MutableState to true. Variant 1 looks for the first null
 * slot id in a FragmentBuildSession and, if it finds one, passes the token id and that slot index
 * to a two-argument function. Any other variant passes the stored RootMiniGameType to a
 * one-argument function, and the three-argument constructor always selects that case.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackAction implements Function0 {
    /**
     * Chooses the branch in invoke; the casts there hold only when target, payload and extra were
     * given the types that branch expects.
     */
    public final int variant;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public CallbackAction(int i, Object obj, Object obj2, Object obj3) {
        this.variant = i;
        this.target = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    public CallbackAction(MiniGameProgress miniGameProgress, Function1 function1, RootMiniGameType rootMiniGameType) {
        this.variant = 2;
        this.payload = miniGameProgress;
        this.target = function1;
        this.extra = rootMiniGameType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.target;
                State button = (State) this.payload;
                MutableState clickedState = (MutableState) this.extra;
                function1.invoke(button.getValue());
                clickedState.setValue(true);
                break;
            case 1:
                FragmentBuildSession session = (FragmentBuildSession) this.target;
                Function2 function2 = (Function2) this.payload;
                RootFragmentToken token = (RootFragmentToken) this.extra;
                // index of the first empty slot, -1 when every slot is filled
                Iterator it = session.getSlotTokenIds().iterator();
                i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    // Example: slot ids [a, null, b] stop the loop at i = 1, while [a, b] exhaust
                    // the iterator and leave i at -1.
                    if ((String) it.next() == null) {
                        break;
                    }
                    i++;
                }
                // A fully filled session fires nothing.
                if (i >= 0) {
                    function2.invoke(token.getId(), Integer.valueOf(i));
                }
                break;
            default:
                Function1 function12 = (Function1) this.target;
                RootMiniGameType rootMiniGameType = (RootMiniGameType) this.extra;
                function12.invoke(rootMiniGameType);
                break;
        }
        return Unit.INSTANCE;
    }
}
