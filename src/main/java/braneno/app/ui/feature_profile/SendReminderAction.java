/*
 * Handles a request to send a reminder now by calling
 * LearningSettingsScreenKt.handleNotificationAction with SEND_REMINDER. It passes along the
 * captured message callback, notification controller, view model, UI state, pending-action state
 * and dispatcher. It shares this set of values with LearningReminderToggleLambda, and
 * PermissionResultHandler reads the same pending-action state to decide what a still-pending
 * SEND_REMINDER does when a permission result arrives.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import braneno.ads.app.platform.BooleanResultDispatcher;
import braneno.ads.app.platform.PlatformNotificationController;

public final class SendReminderAction implements Function0 {
    public final Function1 arg$onMessage;
    public final PlatformNotificationController arg$reminderHelper;
    public final LearningSettingsViewModel arg$viewModel;
    public final State arg$uiState;
    public final MutableState arg$selectedAction;
    public final BooleanResultDispatcher arg$scheduler;

    /**
     * Parameter order matches LearningReminderToggleLambda's constructor, so both can be built
     * from the same values passed in the same order.
     */
    public SendReminderAction(MutableState mutableState, State state, Function1 function1, BooleanResultDispatcher booleanResultDispatcher, PlatformNotificationController platformNotificationController, LearningSettingsViewModel learningSettingsViewModel) {
        this.arg$onMessage = function1;
        this.arg$reminderHelper = platformNotificationController;
        this.arg$viewModel = learningSettingsViewModel;
        this.arg$uiState = state;
        this.arg$selectedAction = mutableState;
        this.arg$scheduler = booleanResultDispatcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BooleanResultDispatcher booleanResultDispatcher = this.arg$scheduler;
        LearningNotificationAction action = LearningNotificationAction.SEND_REMINDER;
        LearningSettingsScreenKt.handleNotificationAction(this.arg$onMessage, this.arg$reminderHelper, this.arg$viewModel, this.arg$uiState, this.arg$selectedAction, booleanResultDispatcher, action);
        return Unit.INSTANCE;
    }
}
