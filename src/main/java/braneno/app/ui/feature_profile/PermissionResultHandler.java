/*
 * Consumes the notification permission result on the learning settings screen. The Boolean
 * argument says whether permission was granted, and the action waiting in the shared
 * selectedAction state decides what follows: ENABLE_REMINDER turns the reminder on and schedules
 * it, and SEND_REMINDER tries to send one now. A denial reports a message instead. On every path
 * that does not throw, the pending action is cleared, so a later result finds nothing pending
 * unless a new action has been stored.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import braneno.ads.app.platform.PlatformNotificationController;

public final class PermissionResultHandler implements Function1 {
    public final PlatformNotificationController arg$reminderHelper;
    public final LearningSettingsViewModel arg$viewModel;
    public final Function1 arg$onMessage;
    public final MutableState arg$selectedAction;
    public final State arg$uiState;

    public PermissionResultHandler(PlatformNotificationController platformNotificationController, LearningSettingsViewModel learningSettingsViewModel, Function1 function1, MutableState mutableState, State state) {
        this.arg$reminderHelper = platformNotificationController;
        this.arg$viewModel = learningSettingsViewModel;
        this.arg$onMessage = function1;
        this.arg$selectedAction = mutableState;
        this.arg$uiState = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PlatformNotificationController platformNotificationController = this.arg$reminderHelper;
        Function1 function1 = this.arg$onMessage;
        MutableState mutableState = this.arg$selectedAction;
        if (booleanValue) {
            platformNotificationController.onPermissionGranted();
            // A null pending action means no request is waiting. The grant is still reported to
            // the controller, but nothing else runs.
            LearningNotificationAction learningNotificationAction = (LearningNotificationAction) mutableState.getValue();
            if (learningNotificationAction != null) {
                switch (learningNotificationAction) {
                    case ENABLE_REMINDER:
                        this.arg$viewModel.setNotificationEnabled(true);
                        platformNotificationController.scheduleDailyReminder();
                        break;
                    case SEND_REMINDER:
                        State state = this.arg$uiState;
                        // A reminder goes out only when it is enabled and sendReminderNow returns
                        // true. If the reminder is enabled but the send returns false, no message
                        // is shown; if it is disabled, the user is asked to turn the daily
                        // reminder on first.
                        if (((LearningSettingsUiState) state.getValue()).getNotificationEnabled() && platformNotificationController.sendReminderNow()) {
                            function1.invoke("学习提醒已发送");
                        } else if (!((LearningSettingsUiState) state.getValue()).getNotificationEnabled()) {
                            function1.invoke("请先开启每日提醒");
                        }
                        break;
                    // Any other enum constant throws NoWhenBranchMatchedException, which also
                    // skips the clearing of selectedAction below.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        } else {
            // On denial the controller is told first, then the user gets a message that the
            // reminder cannot be turned on without notification permission.
            platformNotificationController.onPermissionDenied();
            function1.invoke("未授予通知权限，无法开启提醒");
        }
        mutableState.setValue(null);
        return Unit.INSTANCE;
    }
}
