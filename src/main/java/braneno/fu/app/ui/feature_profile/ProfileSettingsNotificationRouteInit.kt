package braneno.fu.app.ui.feature_profile

import braneno.ads.app.platform.PlatformNotificationController

/**
 * Permission state is synced before profile fields reload, so the screen reflects the current
 * system setting on entry.
 */
internal fun profileSettingsNotificationRouteInit(
    viewModel: ProfileSettingsNotificationViewModel,
    notificationController: PlatformNotificationController,
) {
    syncNotificationPermissionState(viewModel, notificationController)
    viewModel.reloadProfileFields()
}
