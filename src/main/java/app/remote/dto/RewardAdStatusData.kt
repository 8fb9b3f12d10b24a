/*
 * Holds a reward-ad status payload, decoded with kotlinx.serialization from snake_case JSON keys.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes as zero, and canWatch decodes as false.
 */
@Serializable
data class RewardAdStatusData(
    @SerialName("reward_energy") val rewardEnergy: Int = 0,
    @SerialName("daily_limit") val dailyLimit: Int = 0,
    @SerialName("watched_daily_count") val watchedDailyCount: Int = 0,
    @SerialName("remaining_daily_count") val remainingDailyCount: Int = 0,
    @SerialName("can_watch") val canWatch: Boolean = false
)
