/*
 * Groups the VIP no-ads flag with cold-start, warm-start and rewarded-energy placement settings.
 */
package braneno.fu.app.domain.config

data class AdsRuntimeConfig(
    val vipNoAds: Boolean,
    val coldStart: AdPlacementRuntimeConfig,
    val warmStart: AdPlacementRuntimeConfig,
    val rewardedEnergy: RewardedAdPlacementRuntimeConfig
)
