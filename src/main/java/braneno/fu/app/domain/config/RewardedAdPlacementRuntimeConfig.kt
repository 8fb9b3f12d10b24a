/*
 * Rewarded placement settings: energy per reward, daily limit and cooldown seconds.
 */
package braneno.fu.app.domain.config

data class RewardedAdPlacementRuntimeConfig(
    val enabled: Boolean,
    val adUnitId: String,
    val rewardEnergy: Int,
    val dailyLimit: Int,
    val cooldownSeconds: Int
)
