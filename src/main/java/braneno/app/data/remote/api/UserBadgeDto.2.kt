package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Only badgeId, badgeName and badgeIcon are required; the rest have defaults, with rarity
 * defaulting to 1.
 */
@Serializable
data class UserBadgeDto(
    val badgeId: String,
    val badgeName: String,
    val badgeIcon: String,
    val description: String = "",
    val category: String = "",
    val rarity: Int = 1,
    val isDisplayed: Boolean = false,
    val isUnlocked: Boolean = false,
    val unlockedAt: Long = 0L
)
