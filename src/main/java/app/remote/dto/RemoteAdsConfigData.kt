package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every switch defaults to true and providerPriority to a single entry, so an empty payload leaves
 * ads on.
 */
@Serializable
data class RemoteAdsConfigData(
    val enabled: Boolean = true,
    val splashEnabled: Boolean = true,
    val coldStartEnabled: Boolean = true,
    val warmStartEnabled: Boolean = true,
    val rewardedEnabled: Boolean = true,
    val vipNoAds: Boolean = true,
    val providerPriority: List<String> = listOf("gromore"),
    val placements: RemoteAdPlacementsData = RemoteAdPlacementsData()
)
