package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ==================== Response Models ====================

@Serializable
data class UserBadgeDto(
    @SerialName("badge_id") val badgeId: String,
    @SerialName("badge_name") val badgeName: String,
    @SerialName("badge_icon") val badgeIcon: String,
    val description: String = "",
    val category: String = "",
    val rarity: Int = 1,
    @SerialName("is_displayed") val isDisplayed: Boolean = false,
    @SerialName("is_unlocked") val isUnlocked: Boolean = false,
    @SerialName("unlocked_at") val unlockedAt: Long = 0L,
)
