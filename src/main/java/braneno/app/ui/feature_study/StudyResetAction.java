/*
 * A zero-argument callback with two variants chosen by the constructor, which share three Object
 * fields whose types differ per variant. Variant 0 hides dialogVisible and passes a new
 * StudyScreenKt$StudyFragment$4$3$1$1 block, built from the view model, route stack, callback and
 * secondaryDialog, to e0_2.C. Variant 1 works inline: it hides both dialogs, sets step to 5, calls
 * StudyScreenKt.resetFlag on the flag state, may clear the view model's pending session, and
 * finally sets done to true.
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

public final class StudyResetAction implements Function0 {
    // Coroutine scope in variant 0, step state in variant 1
    public final Object scopeOrStep;
    public final MutableState dialogVisible;
    public final StudyViewModel viewModel;
    // Route stack in variant 0, flag state in variant 1
    public final Object routeStackOrFlag;
    // Callback in variant 0, done state in variant 1
    public final Object callbackOrDone;
    public final MutableState secondaryDialog;
    /**
     * Set to 0 by the constructor that takes a scope first and to 1 by the one that takes the view
     * model first. Any value other than 0 runs the inline variant.
     */
    public final int id;

    public StudyResetAction(c0_2 scope, MutableState dialogVisible, StudyViewModel viewModel, RouteStack routeStack, Function1 callback, MutableState secondaryDialog) {
        this.id = 0;
        this.scopeOrStep = scope;
        this.dialogVisible = dialogVisible;
        this.viewModel = viewModel;
        this.routeStackOrFlag = routeStack;
        this.callbackOrDone = callback;
        this.secondaryDialog = secondaryDialog;
    }

    public StudyResetAction(StudyViewModel viewModel, MutableState dialogVisible, MutableState secondaryDialog, MutableIntState step, MutableState flag, MutableState done) {
        this.id = 1;
        this.viewModel = viewModel;
        this.dialogVisible = dialogVisible;
        this.secondaryDialog = secondaryDialog;
        this.scopeOrStep = step;
        this.routeStackOrFlag = flag;
        this.callbackOrDone = done;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Function1 function1 = (Function1) this.callbackOrDone;
                this.dialogVisible.setValue(Boolean.FALSE);
                e0_2.C((c0_2) this.scopeOrStep, null, null, new StudyScreenKt$StudyFragment$4$3$1$1(this.viewModel, (RouteStack) this.routeStackOrFlag, function1, this.secondaryDialog, null), 3);
                break;
            default:
                // Visibility must be read before dialogVisible is cleared below. Reading it
                // afterwards would always give false, and the pending session would then always be
                // dropped.
                boolean wasVisible = ((Boolean) this.dialogVisible.getValue()).booleanValue();
                this.secondaryDialog.setValue(Boolean.FALSE);
                this.dialogVisible.setValue(Boolean.FALSE);
                ((MutableIntState) this.scopeOrStep).setIntValue(5);
                StudyScreenKt.resetFlag((MutableState) this.routeStackOrFlag);
                // When the dialog was showing, pendingSession and pendingPosition are left
                // untouched. Only when it was hidden are they reset, to null and 0.
                if (!wasVisible) {
                    StudyViewModel studyViewModel = this.viewModel;
                    studyViewModel.pendingSession = null;
                    studyViewModel.pendingPosition = 0;
                }
                ((MutableState) this.callbackOrDone).setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
