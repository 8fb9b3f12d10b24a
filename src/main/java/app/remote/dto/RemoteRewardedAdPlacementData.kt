/*
 * Configures a rewarded ad placement from snake_case JSON keys.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * When keys are missing the placement is enabled, grants 5 energy, allows 6 per day and has 0
 * cooldown seconds.
 */
@Serializable
data class RemoteRewardedAdPlacementData(
    val enabled: Boolean = true,
    @SerialName("ad_unit_id") val adUnitId: String = "",
    @SerialName("reward_energy") val rewardEnergy: Int = 5,
    @SerialName("daily_limit") val dailyLimit: Int = 6,
    @SerialName("cooldown_seconds") val cooldownSeconds: Int = 0
)
