/*
 * Plain data class grouping a user's identity, avatar, VIP status and level.
 */
package braneno.app.ui.feature_profile

data class ProfileIdentitySnapshot(
    val userId: String?,
    val nickname: String?,
    val avatarUrl: String?,
    val avatarUpdatedAt: Long,
    val isVip: Boolean,
    val vipExpireTime: Long?,
    val level: Int,
)
