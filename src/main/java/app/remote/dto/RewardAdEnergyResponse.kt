/*
 * Decodes a reward-ad energy reply, mapping snake_case JSON keys to properties, and any missing
 * key decodes as zero.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RewardAdEnergyResponse(
    @SerialName("granted_energy")
    val grantedEnergy: Int = 0,
    @SerialName("current_energy")
    val currentEnergy: Int = 0,
    @SerialName("remaining_daily_count")
    val remainingDailyCount: Int = 0,
)
