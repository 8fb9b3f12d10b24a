package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes.
 */
@Serializable
data class RewardAdSessionData(
    val sessionId: String = "",
    val rewardEnergy: Int = 0,
    val expireAt: Long = 0,
    val dailyLimit: Int = 0,
    val watchedDailyCount: Int = 0,
    val remainingDailyCount: Int = 0,
)
