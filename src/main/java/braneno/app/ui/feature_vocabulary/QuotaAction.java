/*
 * Combines two quota-related actions in one Function0, and the constructor used decides the kind.
 * Passing a VocabularyViewModel first gives kind 0, which hands a refreshBookSwitchQuota task to
 * e0_2.C on the view model's own scope and then sets the flag to true. Passing two MutableStates
 * gives kind 1, which sets the target to false only while the flag is false.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuotaAction implements Function0 {
    public final int kind;
    public final MutableState $flagState;
    public final Object $viewModelOrState;

    /**
     * Both arguments are MutableState here, which gives kind 1; the second one is the target
     * cleared in the default branch.
     */
    public QuotaAction(MutableState $flagState, MutableState $viewModelOrState) {
        kind = 1;
        this.$flagState = $flagState;
        this.$viewModelOrState = $viewModelOrState;
    }

    /**
     * The view model comes first in this overload, which gives kind 0; overload resolution picks
     * it by that first parameter's type.
     */
    public QuotaAction(VocabularyViewModel $viewModelOrState, MutableState $flagState) {
        kind = 0;
        this.$viewModelOrState = $viewModelOrState;
        this.$flagState = $flagState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    VocabularyViewModel viewModel = (VocabularyViewModel) $viewModelOrState;
                    kotlinx.coroutines.e0_2.C(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new VocabularyViewModel$refreshBookSwitchQuota$1(viewModel, null), 3);
                    // The flag is set in the same call, right after the hand-off line, not from
                    // within the task.
                    $flagState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState targetState = (MutableState) $viewModelOrState;
                    // A false flag lets the target be cleared; when the flag is true the target
                    // keeps its value.
                    if (!(Boolean) $flagState.getValue()) {
                        targetState.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
