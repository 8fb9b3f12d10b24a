/*
 * Takes two boxed ints, named here a resume index and a remaining total, and builds a task from
 * them together with the view model and a counter state. That task is then handed with the scope
 * to e0_2.C; the action returns Unit and keeps no result.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchCounterUpdateAction implements Function2 {
    public final CoroutineScope $scope;
    public final VocabularyViewModel $viewModel;
    public final MutableState $ladderCounter$delegate;

    public LaunchCounterUpdateAction(CoroutineScope $scope, VocabularyViewModel $viewModel, MutableState $ladderCounter$delegate) {
        this.$scope = $scope;
        this.$viewModel = $viewModel;
        this.$ladderCounter$delegate = $ladderCounter$delegate;
    }

    @Override
    public final Object invoke(Object resumeIndex, Object totalRemaining) {
        // Each unboxing throws NullPointerException on null and ClassCastException on a
        // non-Integer.
        int resumeIndexValue = (Integer) resumeIndex;
        int totalRemainingValue = (Integer) totalRemaining;
        // The counter is passed as the MutableState itself, so the task can read or write it after
        // this call returns.
        VocabularyScreenKt$VocabularyFragment$4$8$1$1 task = new VocabularyScreenKt$VocabularyFragment$4$8$1$1($viewModel,
                resumeIndexValue, totalRemainingValue, $ladderCounter$delegate, null);
        kotlinx.coroutines.e0_2.C($scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
