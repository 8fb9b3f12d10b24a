/*
 * Data class holding the profile settings screen's nickname, avatar, notification permission, push
 * token and saving flags.
 */
package braneno.app.ui.feature_profile

data class ProfileSettingsNotificationUiState(
    val nickname: String,
    val avatarUrl: String,
    val hasNotificationPermission: Boolean,
    val pushDeviceToken: String?,
    val umengConfigured: Boolean,
    val isSavingNickname: Boolean,
    val isSavingAvatarUrl: Boolean,
)
