/*
 * Closes the detail overlay and passes the mode it was showing on to a follow-up task. It reads
 * the current mode, hides the overlay, clears the detail state, moves the mascot offset to zero
 * and sets the counter to 5. It then builds a task from the view model, that mode and both
 * callbacks, and hands it with the scope to e0_2.C.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import braneno.app.ui.feature_word_detail.WordDetailMode;

public final class ResetDetailStateAction implements Function0 {
    public final CoroutineScope $scope;
    public final MutableState $detailState$delegate;
    public final MutableState $showDetailOverlay$delegate;
    public final MutableState $mascotOffset$delegate;
    public final MutableIntState $ladderCounter$delegate;
    public final VocabularyViewModel $viewModel;
    public final Function0 $onGoToLevel;
    public final Function0 $onDismiss;

    public ResetDetailStateAction(CoroutineScope $scope, MutableState $detailState$delegate, MutableState $showDetailOverlay$delegate, MutableState $mascotOffset$delegate, MutableIntState $ladderCounter$delegate, VocabularyViewModel $viewModel, Function0 $onGoToLevel, Function0 $onDismiss) {
        this.$scope = $scope;
        this.$detailState$delegate = $detailState$delegate;
        this.$showDetailOverlay$delegate = $showDetailOverlay$delegate;
        this.$mascotOffset$delegate = $mascotOffset$delegate;
        this.$ladderCounter$delegate = $ladderCounter$delegate;
        this.$viewModel = $viewModel;
        this.$onGoToLevel = $onGoToLevel;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public final Object invoke() {
        MutableState detailState = $detailState$delegate;
        // The mode must be read before the detail state is cleared; reversing the two lines would
        // pass null to the task. The cast accepts null, so an already empty state also yields a
        // null mode.
        WordDetailMode mode = (WordDetailMode) detailState.getValue();
        $showDetailOverlay$delegate.setValue(Boolean.FALSE);
        detailState.setValue(null);
        // The zero offset is stored in its boxed form, because the MutableState holds objects.
        Offset offset = Offset.box_impl(Offset.Companion.getZero_F1C5BW0());
        $mascotOffset$delegate.setValue(offset);
        // Same reset value as in the reset-and-toggle action; it lies below the 20 floor the
        // steppers use.
        $ladderCounter$delegate.setIntValue(5);
        // The task gets the captured mode and both callbacks, while the cleared states are not
        // passed to it.
        VocabularyScreenKt$VocabularyFragment$4$14$1$1 task = new VocabularyScreenKt$VocabularyFragment$4$14$1$1($viewModel,
                mode, $onGoToLevel, $onDismiss, null);
        kotlinx.coroutines.e0_2.C($scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
