/*
 * Combines two handlers in one Function0 and picks one by kind. Kind 0 builds a task from a
 * coroutine scope, a view model and a state, then hands the task with the scope to e0_2.C. Any
 * other kind calls a two-argument callback with the current values of two int states. The three
 * fields are untyped so that both branches can share them.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DispatchAction implements Function0 {
    /**
     * 0 picks the task branch; any other value picks the callback branch, and the casts there
     * throw ClassCastException if the fields hold other types.
     */
    public final int kind;
    public final Object $scopeOrCallback;
    public final Object $viewModelOrFirstCount;
    public final MutableState $stateOrSecondCount;

    public DispatchAction(Object $scopeOrCallback, Object $viewModelOrFirstCount, MutableState $stateOrSecondCount, int kind) {
        this.kind = kind;
        this.$scopeOrCallback = $scopeOrCallback;
        this.$viewModelOrFirstCount = $viewModelOrFirstCount;
        this.$stateOrSecondCount = $stateOrSecondCount;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) $scopeOrCallback;
                    VocabularyViewModel viewModel = (VocabularyViewModel) $viewModelOrFirstCount;
                    // The task's last constructor slot gets null, and the result of the e0_2.C
                    // call is not kept.
                    kotlinx.coroutines.e0_2.C(scope, null, null,
                            new VocabularyScreenKt$VocabularyFragment$4$10$1$1(viewModel, $stateOrSecondCount, null), 3);
                    break;
                }
            default:
                {
                    Function2 callback = (Function2) $scopeOrCallback;
                    IntState firstCount = (MutableIntState) $viewModelOrFirstCount;
                    IntState secondCount = (MutableIntState) $stateOrSecondCount;
                    // Both counters are read when the action runs, not when it is built, so the
                    // callback gets their values at tap time, boxed as Integers.
                    callback.invoke(firstCount.getIntValue(), secondCount.getIntValue());
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
