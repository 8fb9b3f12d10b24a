/*
 * Action that resets a group of Compose states and sets a counter back to 5, in one of two modes
 * picked by the constructor used. Label 0 also starts a follow-up block carrying the word-detail
 * mode read before the clear, the view model and the RouteStack. Label 1 instead resets one more
 * flag, may clear the view model's pending data, and finally sets a last state to true.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import app.navigation2.RouteStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import braneno.app.ui.feature_word_detail.WordDetailMode;

public final class ReviewResetAction
implements Function0 {
    /**
     * Typed Object because it holds the scope under label 0 and a MutableState under label 1.
     * secondExtra likewise holds either the RouteStack or a second MutableState.
     */
    public final Object firstExtra;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableIntState countState;
    public final ReviewViewModel viewModel;
    public final Object secondExtra;
    public final int label;

    public ReviewResetAction(kotlinx.coroutines.c0_2 coroutineScope, MutableState firstState, MutableState secondState, MutableState thirdState, MutableIntState countState, ReviewViewModel viewModel, RouteStack routeStack) {
        this.label = 0;
        this.firstExtra = coroutineScope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.countState = countState;
        this.viewModel = viewModel;
        this.secondExtra = routeStack;
    }

    public ReviewResetAction(ReviewViewModel viewModel, MutableState firstState, MutableState secondState, MutableState thirdState, MutableIntState countState, MutableState fourthState, MutableState fifthState) {
        this.label = 1;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.countState = countState;
        this.firstExtra = fourthState;
        this.secondExtra = fifthState;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0: {
                // The mode is read before firstState is set to null, so the block started below
                // still gets the previous value.
                WordDetailMode mode = (WordDetailMode)this.firstState.getValue();
                this.secondState.setValue(false);
                this.firstState.setValue(null);
                // The zero Offset is boxed because the state holds Offset as an object.
                this.thirdState.setValue(Offset.box_impl(Offset.Companion.getZero_F1C5BW0()));
                this.countState.setIntValue(5);
                kotlinx.coroutines.e0_2.C((kotlinx.coroutines.c0_2)this.firstExtra, null, null, new ReviewScreensKt$ReviewFragment$3$17$1$1(mode, this.viewModel, (RouteStack)this.secondExtra, null), 3);
                break;
            }
            default: {
                // Unboxing requires firstState to hold a non-null Boolean here. The value is kept
                // before the reset below overwrites it with false.
                boolean previousValue = (Boolean)this.firstState.getValue();
                this.secondState.setValue(false);
                this.firstState.setValue(false);
                this.thirdState.setValue(null);
                this.countState.setIntValue(5);
                ReviewScreensKt.resetFlag((MutableState)this.firstExtra);
                // Pending view-model data is dropped only when the flag was already false before
                // this call. If it was true, pendingState and pendingIndex keep their values.
                if (!previousValue) {
                    this.viewModel.pendingState = null;
                    this.viewModel.pendingIndex = 0;
                }
                ((MutableState)this.secondExtra).setValue(true);
            }
        }
        return Unit.INSTANCE;
    }
}
