package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing keys give enabled true with an empty adUnitId, five energy per reward, six daily, no
 * cooldown.
 */
@Serializable
data class RemoteRewardedAdPlacementData(
    val enabled: Boolean = true,
    val adUnitId: String = "",
    val rewardEnergy: Int = 5,
    val dailyLimit: Int = 6,
    val cooldownSeconds: Int = 0
)
