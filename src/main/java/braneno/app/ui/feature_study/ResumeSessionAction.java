/*
 * A zero-argument callback that holds a scope, the study view model, the route stack and a Compose
 * State. Each invoke builds a new StudyScreenKt$StudyFragment$4$1$2$7$1$1 block from the last
 * three, passes it with the scope to e0_2.C, and returns Unit.
 */
package braneno.app.ui.feature_study;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.e0_2;
import app.navigation2.RouteStack;

public final class ResumeSessionAction implements Function0 {
    public final c0_2 scope;
    public final StudyViewModel viewModel;
    public final RouteStack routeStack;
    public final State state;

    public ResumeSessionAction(c0_2 scope, StudyViewModel viewModel, RouteStack routeStack, State state) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.routeStack = routeStack;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        e0_2.C(this.scope, null, null, new StudyScreenKt$StudyFragment$4$1$2$7$1$1(this.viewModel, this.routeStack, this.state, null), 3);
        return Unit.INSTANCE;
    }
}
