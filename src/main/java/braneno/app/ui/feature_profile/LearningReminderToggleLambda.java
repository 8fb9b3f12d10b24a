/*
 * Handles a Boolean toggle for the daily learning reminder. Turning it on goes through
 * LearningSettingsScreenKt.handleNotificationAction with ENABLE_REMINDER, handing over the message
 * callback, notification controller, view model, UI state, pending-action state and dispatcher.
 * PermissionResultHandler reads that same pending-action state when a permission result comes
 * back. Turning the reminder off updates the view model and controller directly, with no
 * permission step.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import braneno.ads.app.platform.BooleanResultDispatcher;
import braneno.ads.app.platform.PlatformNotificationController;

public final class LearningReminderToggleLambda implements Function1 {
    public final LearningSettingsViewModel arg$viewModel;
    public final PlatformNotificationController arg$reminderHelper;
    public final Function1 arg$onMessage;
    public final State arg$uiState;
    public final MutableState arg$selectedAction;
    public final BooleanResultDispatcher arg$scheduler;

    /**
     * The constructor takes the shared states first and the view model last, the reverse of the
     * field order. SendReminderAction uses the same parameter order.
     */
    public LearningReminderToggleLambda(MutableState mutableState, State state, Function1 function1, BooleanResultDispatcher booleanResultDispatcher, PlatformNotificationController platformNotificationController, LearningSettingsViewModel learningSettingsViewModel) {
        this.arg$viewModel = learningSettingsViewModel;
        this.arg$reminderHelper = platformNotificationController;
        this.arg$onMessage = function1;
        this.arg$uiState = state;
        this.arg$selectedAction = mutableState;
        this.arg$scheduler = booleanResultDispatcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException before any state changes.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LearningSettingsViewModel learningSettingsViewModel = this.arg$viewModel;
        PlatformNotificationController platformNotificationController = this.arg$reminderHelper;
        if (booleanValue) {
            LearningNotificationAction action = LearningNotificationAction.ENABLE_REMINDER;
            LearningSettingsScreenKt.handleNotificationAction(this.arg$onMessage, platformNotificationController, learningSettingsViewModel, this.arg$uiState, this.arg$selectedAction, this.arg$scheduler, action);
        } else {
            // The view model's enabled flag is cleared first, and only then is
            // scheduleDailyReminder called on the controller.
            learningSettingsViewModel.setNotificationEnabled(false);
            platformNotificationController.scheduleDailyReminder();
        }
        return Unit.INSTANCE;
    }
}
