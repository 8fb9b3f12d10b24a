package braneno.fu.app.ui.feature_profile

import androidx.compose.runtime.State
import braneno.ads.app.platform.NotificationPermissionRequester
import braneno.ads.app.platform.PlatformNotificationController

internal fun enableNotificationPermission(
    notificationController: PlatformNotificationController,
    showToast: (String) -> Unit,
    uiState: State<ProfileSettingsNotificationUiState>,
    permissionRequester: NotificationPermissionRequester,
    viewModel: ProfileSettingsNotificationViewModel,
) {
    // The system prompt is requested only when it can be asked and permission is not already held.
    // Otherwise the state is re-synced and reported at once.
    if (notificationController.canRequestPermission() && !uiState.value.hasNotificationPermission) {
        // Ask the system for the permission and report the outcome once it answers.
        permissionRequester.dispatch {
            syncNotificationPermissionState(viewModel, notificationController)
            showToast(if (notificationController.isPermissionGranted()) "通知权限已开启" else "请在系统设置中开启通知权限")
        }
        return
    }
    syncNotificationPermissionState(viewModel, notificationController)
    showToast(if (notificationController.isPermissionGranted()) "通知权限已开启" else "请在系统设置中开启通知权限")
}
