/*
 * Builds one of two tasks from the same view model, overlay, mascot, counter and auto-dismiss
 * states and the same two callbacks, then hands it with the scope to e0_2.C. Kind 0 builds one
 * task class, and any other kind builds a second class that takes the same arguments. Unlike the
 * guarded load action it has no loading gate, so each invoke builds and hands off a new task even
 * if a previous one is still pending. The state fields are references to MutableStates owned
 * elsewhere, shared with the screen, so any writes made by a task are seen by later reads on the
 * screen.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchSubActionsAction implements Function0 {
    /**
     * 0 picks the first task class and any other value picks the second; the constructor stores it
     * last, after all captured values.
     */
    public final int kind;
    public final CoroutineScope $scope;
    public final VocabularyViewModel $viewModel;
    /**
     * Passed to both tasks and not read or written in this method.
     */
    public final MutableState $autoPlayEnabled$delegate;
    public final MutableState $detailState$delegate;
    /**
     * Counter state shared with the steppers and reset actions, which set or clamp the same
     * object.
     */
    public final MutableIntState $ladderCounter$delegate;
    public final MutableState $showCustomCountDialog$delegate;
    public final MutableState $showDetailOverlay$delegate;
    public final MutableState $mascotOffset$delegate;
    public final MutableState $mascotVisible$delegate;
    /**
     * A boolean state that, like autoDismissCount, is only forwarded here.
     */
    public final MutableState $autoDismissReturnPending$delegate;
    public final MutableIntState $autoDismissCount$delegate;
    public final MutableState $needsRefresh$delegate;
    /**
     * Both callbacks go into each task unchanged; neither is invoked directly by this action.
     */
    public final Function0 $onDone;
    public final Function0 $onDismiss;

    public LaunchSubActionsAction(CoroutineScope $scope, VocabularyViewModel $viewModel, MutableState $autoPlayEnabled$delegate, MutableState $detailState$delegate, MutableIntState $ladderCounter$delegate, MutableState $showCustomCountDialog$delegate, MutableState $showDetailOverlay$delegate, MutableState $mascotOffset$delegate, MutableState $mascotVisible$delegate, MutableState $autoDismissReturnPending$delegate, MutableIntState $autoDismissCount$delegate, MutableState $needsRefresh$delegate, Function0 $onDone, Function0 $onDismiss, int kind) {
        this.kind = kind;
        this.$scope = $scope;
        this.$viewModel = $viewModel;
        this.$autoPlayEnabled$delegate = $autoPlayEnabled$delegate;
        this.$detailState$delegate = $detailState$delegate;
        this.$ladderCounter$delegate = $ladderCounter$delegate;
        this.$showCustomCountDialog$delegate = $showCustomCountDialog$delegate;
        this.$showDetailOverlay$delegate = $showDetailOverlay$delegate;
        this.$mascotOffset$delegate = $mascotOffset$delegate;
        this.$mascotVisible$delegate = $mascotVisible$delegate;
        this.$autoDismissReturnPending$delegate = $autoDismissReturnPending$delegate;
        this.$autoDismissCount$delegate = $autoDismissCount$delegate;
        this.$needsRefresh$delegate = $needsRefresh$delegate;
        this.$onDone = $onDone;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The arguments are passed in the same order as the fields, with null last;
                    // the second branch uses exactly the same list, so a new state must be added
                    // to both.
                    VocabularyScreenKt$VocabularyFragment$4$1$2$3$1$1 task = new VocabularyScreenKt$VocabularyFragment$4$1$2$3$1$1($viewModel,
                            $autoPlayEnabled$delegate, $detailState$delegate, $ladderCounter$delegate,
                            $showCustomCountDialog$delegate, $showDetailOverlay$delegate, $mascotOffset$delegate,
                            $mascotVisible$delegate, $autoDismissReturnPending$delegate, $autoDismissCount$delegate,
                            $needsRefresh$delegate, $onDone, $onDismiss, null);
                    // The result of the hand-off is ignored, and the method returns Unit for
                    // either kind.
                    kotlinx.coroutines.e0_2.C($scope, null, null, task, 3);
                    break;
                }
            default:
                {
                    VocabularyScreenKt$VocabularyFragment$4$1$2$4$3$1$1 task = new VocabularyScreenKt$VocabularyFragment$4$1$2$4$3$1$1($viewModel,
                            $autoPlayEnabled$delegate, $detailState$delegate, $ladderCounter$delegate,
                            $showCustomCountDialog$delegate, $showDetailOverlay$delegate, $mascotOffset$delegate,
                            $mascotVisible$delegate, $autoDismissReturnPending$delegate, $autoDismissCount$delegate,
                            $needsRefresh$delegate, $onDone, $onDismiss, null);
                    kotlinx.coroutines.e0_2.C($scope, null, null, task, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
