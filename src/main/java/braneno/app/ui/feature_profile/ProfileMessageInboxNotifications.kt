/*
 * Clears the platform's unread notifications once the inbox state has no unread messages.
 */
package braneno.app.ui.feature_profile

import androidx.compose.runtime.State
import braneno.ads.app.platform.PlatformNotificationController

fun clearNotificationsWhenRead(
    notificationController: PlatformNotificationController,
    uiState: State<ProfileMessageInboxUiState>
) {
    // Also clears when the count is negative.
    if (uiState.value.unreadCount <= 0) {
        notificationController.clearUnreadNotifications()
    }
}
