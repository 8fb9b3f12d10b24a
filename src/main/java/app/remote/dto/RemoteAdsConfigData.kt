/*
 * Holds top-level ad settings: a master flag, per-format flags, a VIP flag, an ordered provider
 * list and nested placement settings.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag defaults to true and providerPriority to the single entry "gromore", so an empty JSON
 * object decodes with every flag true.
 */
@Serializable
data class RemoteAdsConfigData(
    val enabled: Boolean = true,
    @SerialName("splash_enabled")
    val splashEnabled: Boolean = true,
    @SerialName("cold_start_enabled")
    val coldStartEnabled: Boolean = true,
    @SerialName("warm_start_enabled")
    val warmStartEnabled: Boolean = true,
    @SerialName("rewarded_enabled")
    val rewardedEnabled: Boolean = true,
    @SerialName("vip_no_ads")
    val vipNoAds: Boolean = true,
    @SerialName("provider_priority")
    val providerPriority: List<String> = listOf("gromore"),
    val placements: RemoteAdPlacementsData = RemoteAdPlacementsData()
)
