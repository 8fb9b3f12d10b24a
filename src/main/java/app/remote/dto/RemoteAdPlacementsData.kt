/*
 * Groups the cold-start, warm-start and rewarded-energy placement settings under their snake_case
 * JSON keys.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent coldStart defaults to daily limit 3 and warmStart to 5, both with cooldown 1800;
 * rewardedEnergy falls back to a default RemoteRewardedAdPlacementData.
 */
@Serializable
data class RemoteAdPlacementsData(
    @SerialName("cold_start")
    val coldStart: RemoteAdPlacementData = RemoteAdPlacementData(dailyLimit = 3, cooldownSeconds = 1800),
    @SerialName("warm_start")
    val warmStart: RemoteAdPlacementData = RemoteAdPlacementData(dailyLimit = 5, cooldownSeconds = 1800),
    @SerialName("rewarded_energy")
    val rewardedEnergy: RemoteRewardedAdPlacementData = RemoteRewardedAdPlacementData()
)
