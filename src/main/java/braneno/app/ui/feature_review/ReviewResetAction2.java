/*
 * Resets a quiz screen's dialog state for either the review screen or the vocabulary screen,
 * chosen by variant. Both branches hide the dialog and the result, clear the selection, set the
 * counter to 5 and clear the flag through that screen's own helper. Only when the result was not
 * showing beforehand do they also drop the view model's pending item and reset its attempt count.
 * The view model is cast by variant, so it must be a ReviewViewModel for 0 and a
 * VocabularyViewModel otherwise.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import braneno.app.ui.feature_vocabulary.VocabularyScreenKt;
import braneno.app.ui.feature_vocabulary.VocabularyViewModel;

public final class ReviewResetAction2 implements Function0 {
    public final int variant;
    public final ViewModel viewModel;
    public final MutableState resultVisible;
    public final MutableState dialogVisible;
    public final MutableState selection;
    public final MutableIntState counter;
    public final MutableState flag;

    public ReviewResetAction2(ViewModel viewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableIntState mutableIntState, MutableState mutableState4, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.resultVisible = mutableState;
        this.dialogVisible = mutableState2;
        this.selection = mutableState3;
        this.counter = mutableIntState;
        this.flag = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 resets the review screen, any other value the vocabulary screen
        switch (this.variant) {
            case 0:
                ReviewViewModel reviewViewModel = (ReviewViewModel) this.viewModel;
                MutableState mutableState = this.resultVisible;
                // Read before the next lines overwrite the state; reading it afterwards would
                // always give false and always clear the view model.
                boolean wasResultVisible = ((Boolean) mutableState.getValue()).booleanValue();
                this.dialogVisible.setValue(false);
                mutableState.setValue(false);
                this.selection.setValue(null);
                this.counter.setIntValue(5);
                ReviewScreensKt.resetFlag(this.flag);
                // Example: closing with the result shown keeps pendingItem and attemptCount, and
                // closing without it sets them to null and 0.
                if (!wasResultVisible) {
                    reviewViewModel.pendingItem = null;
                    reviewViewModel.attemptCount = 0;
                }
                break;
            default:
                VocabularyViewModel vocabularyViewModel = (VocabularyViewModel) this.viewModel;
                MutableState resultState = this.resultVisible;
                // Must be captured before resultState is set to false, as in the review branch.
                boolean wasResultVisible2 = ((Boolean) resultState.getValue()).booleanValue();
                this.dialogVisible.setValue(false);
                resultState.setValue(false);
                this.selection.setValue(null);
                this.counter.setIntValue(5);
                VocabularyScreenKt.clearFlag(this.flag);
                if (!wasResultVisible2) {
                    vocabularyViewModel.pendingItem = null;
                    vocabularyViewModel.attemptCount = 0;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
