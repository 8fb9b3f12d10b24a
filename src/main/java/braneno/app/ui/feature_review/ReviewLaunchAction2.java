/*
 * A click callback that starts a review run only while a started flag is false. Each effective
 * invoke sets started to true, clears ready and launches a coroutine task in the given scope. That
 * task receives the view model, the sound player, the route stack and most of the captured UI
 * states, including started itself. The states are Compose MutableState objects shared with the
 * screen that built this action, so writes here are seen by the composables that read them.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.e0_2;

import app.navigation2.RouteStack;

import braneno.ads.app.platform.WordSoundPlayer;

public final class ReviewLaunchAction2 implements Function0 {
    public final CoroutineScope scope;
    /**
     * Guard flag that is read and written on each invoke and also handed to the launched task.
     */
    public final MutableState started;
    public final MutableState ready;
    public final ReviewViewModel viewModel;
    public final WordSoundPlayer soundPlayer;
    public final RouteStack routeStack;
    public final MutableState questionState;
    public final MutableState selectionState;
    public final MutableIntState scoreState;
    public final MutableState feedbackState;
    public final MutableState answerState;
    public final MutableState revealState;
    public final MutableState resultState;
    public final MutableState errorState;
    public final MutableIntState streakState;
    public final MutableState finishedState;

    public ReviewLaunchAction2(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, ReviewViewModel reviewViewModel, WordSoundPlayer wordSoundPlayer, RouteStack routeStack, MutableState mutableState3, MutableState mutableState4, MutableIntState mutableIntState, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableIntState mutableIntState2, MutableState mutableState10) {
        this.scope = coroutineScope;
        this.started = mutableState;
        this.ready = mutableState2;
        this.viewModel = reviewViewModel;
        this.soundPlayer = wordSoundPlayer;
        this.routeStack = routeStack;
        this.questionState = mutableState3;
        this.selectionState = mutableState4;
        this.scoreState = mutableIntState;
        this.feedbackState = mutableState5;
        this.answerState = mutableState6;
        this.revealState = mutableState7;
        this.resultState = mutableState8;
        this.errorState = mutableState9;
        this.streakState = mutableIntState2;
        this.finishedState = mutableState10;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // only launch once until the started flag is cleared again
        if (!((Boolean) this.started.getValue()).booleanValue()) {
            // The flag is set before the launch, so a second tap that arrives before the coroutine
            // runs sees true and does nothing.
            this.started.setValue(true);
            // ready is cleared here and is not passed to the task.
            this.ready.setValue(false);
            ReviewScreensKt$ReviewFragment$3$11$1$1 task = new ReviewScreensKt$ReviewFragment$3$11$1$1(this.viewModel, this.soundPlayer, this.routeStack, this.questionState, this.selectionState, this.started, this.scoreState, this.feedbackState, this.answerState, this.revealState, this.resultState, this.errorState, this.streakState, this.finishedState, null);
            e0_2.C(this.scope, null, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}
