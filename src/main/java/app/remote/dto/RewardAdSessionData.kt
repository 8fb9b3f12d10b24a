/*
 * Serializable reward-ad session details mapped from snake_case JSON keys; absent keys decode to
 * an empty session id or zero values, and the three daily counts are each read as sent, not
 * computed from one another.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RewardAdSessionData(
    @SerialName("session_id") val sessionId: String = "",
    @SerialName("reward_energy") val rewardEnergy: Int = 0,
    @SerialName("expire_at") val expireAt: Long = 0L,
    @SerialName("daily_limit") val dailyLimit: Int = 0,
    @SerialName("watched_daily_count") val watchedDailyCount: Int = 0,
    @SerialName("remaining_daily_count") val remainingDailyCount: Int = 0
)
