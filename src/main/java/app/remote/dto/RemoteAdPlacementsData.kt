package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Cold and warm starts default to daily limits of 3 and 5, each with a 1800 second cooldown.
 */
@Serializable
data class RemoteAdPlacementsData(
    val coldStart: RemoteAdPlacementData = RemoteAdPlacementData(dailyLimit = 3, cooldownSeconds = 1800),
    val warmStart: RemoteAdPlacementData = RemoteAdPlacementData(dailyLimit = 5, cooldownSeconds = 1800),
    val rewardedEnergy: RemoteRewardedAdPlacementData = RemoteRewardedAdPlacementData()
)
