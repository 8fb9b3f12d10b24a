/*
 * Groups nickname, avatar URL and avatar update time; data-class equality compares all three
 * fields.
 */
package braneno.app.ui.feature_profile

internal data class ProfileNameAvatarSnapshot(
    val nickname: String?,
    val avatarUrl: String?,
    val avatarUpdatedAt: Long
)
