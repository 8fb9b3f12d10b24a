/*
 * Action that captures a scope, the review view model, the RouteStack and a set of Compose state
 * holders. On invoke it builds one of two suspend blocks from them and hands that block, with the
 * scope, to e0_2.C. Label 0 builds the $3$1$1$1 block of ReviewFragment, and any other value
 * builds the $3$2$1$1 block. Both blocks receive the same arguments in the same order, so each
 * field must keep its constructor position for the blocks to see the right states.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.navigation2.RouteStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewLaunchAction
implements Function0 {
    public final kotlinx.coroutines.c0_2 scope;
    public final ReviewViewModel viewModel;
    public final RouteStack routeStack;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableIntState firstIntState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableIntState secondIntState;
    public final MutableState eighthState;
    public final int label;

    /**
     * Argument order matters because the states are passed on by position to the block
     * constructors. The two MutableIntState parameters are the sixth and twelfth arguments and are
     * not interchangeable with each other.
     */
    public ReviewLaunchAction(kotlinx.coroutines.c0_2 scope, ReviewViewModel viewModel, RouteStack routeStack, MutableState firstState, MutableState secondState, MutableIntState firstIntState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableIntState secondIntState, MutableState eighthState, int label) {
        this.label = label;
        this.scope = scope;
        this.viewModel = viewModel;
        this.routeStack = routeStack;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstIntState = firstIntState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.secondIntState = secondIntState;
        this.eighthState = eighthState;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            default: {
                ReviewScreensKt$ReviewFragment$3$2$1$1 block = new ReviewScreensKt$ReviewFragment$3$2$1$1(this.viewModel, this.routeStack, this.firstState, this.secondState, this.firstIntState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.secondIntState, this.eighthState, null);
                // The scope, two nulls, the block and the constant 3 are passed exactly as in the
                // label 0 branch below; only the block class differs.
                kotlinx.coroutines.e0_2.C(this.scope, null, null, block, 3);
                return Unit.INSTANCE;
            }
            case 0:
        }
        ReviewScreensKt$ReviewFragment$3$1$1$1 block = new ReviewScreensKt$ReviewFragment$3$1$1$1(this.viewModel, this.routeStack, this.firstState, this.secondState, this.firstIntState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.secondIntState, this.eighthState, null);
        kotlinx.coroutines.e0_2.C(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
