/*
 * A zero-argument callback that bundles the study view model, a Function1 callback, the route
 * stack and eight state holders, two of them MutableIntState. On invoke it passes them all to a
 * new StudyScreenKt$StudyFragment$onStartLearning$1$1$1 block, which goes to e0_2.C together with
 * the scope. It does no checks of its own, so every invoke creates and hands off a fresh block.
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

public final class StartLearningAction implements Function0 {
    public final c0_2 scope;
    public final StudyViewModel viewModel;
    public final Function1 callback;
    public final RouteStack routeStack;
    public final MutableState sessionState;
    public final MutableIntState phase;
    public final MutableState wordsState;
    public final MutableState answerState;
    public final MutableState dialogState;
    public final MutableState resultState;
    public final MutableIntState indexState;
    public final MutableState completedState;

    public StartLearningAction(c0_2 scope, StudyViewModel viewModel, Function1 callback, RouteStack routeStack, MutableState sessionState, MutableIntState phase, MutableState wordsState, MutableState answerState, MutableState dialogState, MutableState resultState, MutableIntState indexState, MutableState completedState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.callback = callback;
        this.routeStack = routeStack;
        this.sessionState = sessionState;
        this.phase = phase;
        this.wordsState = wordsState;
        this.answerState = answerState;
        this.dialogState = dialogState;
        this.resultState = resultState;
        this.indexState = indexState;
        this.completedState = completedState;
    }

    @Override
    public final Object invoke() {
        // The block takes these positionally, in field order, with a trailing null. Several
        // arguments share the type MutableState, so swapping two of them would still compile but
        // would wire the wrong state into the block.
        e0_2.C(this.scope, null, null, new StudyScreenKt$StudyFragment$onStartLearning$1$1$1(this.viewModel, this.callback, this.routeStack, this.sessionState, this.phase, this.wordsState, this.answerState, this.dialogState, this.resultState, this.indexState, this.completedState, null), 3);
        return Unit.INSTANCE;
    }
}
