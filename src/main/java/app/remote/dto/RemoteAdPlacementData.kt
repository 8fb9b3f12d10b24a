package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a partial or empty placement object still decodes.
 */
@Serializable
data class RemoteAdPlacementData(
    val enabled: Boolean = true,
    val adUnitId: String = "",
    val skipSeconds: Int = 3,
    val dailyLimit: Int = 0,
    val cooldownSeconds: Int = 0
)
