/*
 * A zero-argument callback guarded by the shared starting flag, so that its work begins at most
 * once while that flag is true. When the flag is false, invoke sets it, hides the dialog through
 * dialogShown, and passes a new StudyScreenKt$StudyFragment$4$6$1$1 block to e0_2.C. The block
 * receives the starting state itself, along with the view model, the sound player, the route
 * stack, the callback and the remaining state holders. While the flag stays true, further invokes
 * do nothing and simply return Unit.
 */
package braneno.app.ui.feature_study;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.e0_2;
import app.navigation2.RouteStack;
import braneno.ads.app.platform.WordSoundPlayer;

public final class StudyConfirmAction implements Function0 {
    public final c0_2 scope;
    public final MutableState starting;
    public final MutableState dialogShown;
    public final StudyViewModel viewModel;
    public final WordSoundPlayer soundPlayer;
    public final RouteStack routeStack;
    public final Function1 callback;
    public final MutableState sessionState;
    public final MutableIntState phase;
    public final MutableState wordsState;
    public final MutableState answerState;
    public final MutableIntState indexState;
    public final MutableState resultState;
    public final MutableState completedState;

    public StudyConfirmAction(c0_2 scope, MutableState starting, MutableState dialogShown, StudyViewModel viewModel, WordSoundPlayer soundPlayer, RouteStack routeStack, Function1 callback, MutableState sessionState, MutableIntState phase, MutableState wordsState, MutableState answerState, MutableIntState indexState, MutableState resultState, MutableState completedState) {
        this.scope = scope;
        this.starting = starting;
        this.dialogShown = dialogShown;
        this.viewModel = viewModel;
        this.soundPlayer = soundPlayer;
        this.routeStack = routeStack;
        this.callback = callback;
        this.sessionState = sessionState;
        this.phase = phase;
        this.wordsState = wordsState;
        this.answerState = answerState;
        this.indexState = indexState;
        this.resultState = resultState;
        this.completedState = completedState;
    }

    @Override
    public final Object invoke() {
        // Ignore repeated taps while a start is already in progress
        if (!((Boolean) this.starting.getValue()).booleanValue()) {
            // The flag is set before the block is built and handed off, so a second invoke against
            // the same state already sees true and returns without effect.
            this.starting.setValue(Boolean.TRUE);
            // The dialog is hidden synchronously here, before the handed-off block does any of its
            // work.
            this.dialogShown.setValue(Boolean.FALSE);
            e0_2.C(this.scope, null, null, new StudyScreenKt$StudyFragment$4$6$1$1(this.viewModel, this.soundPlayer, this.routeStack, this.callback, this.sessionState, this.starting, this.phase, this.wordsState, this.answerState, this.indexState, this.resultState, this.completedState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
