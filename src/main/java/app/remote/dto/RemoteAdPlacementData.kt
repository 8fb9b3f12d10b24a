/*
 * Configures one ad placement: an on/off flag, unit id, skip delay, daily cap and cooldown, all
 * optional in JSON.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode as enabled, an empty unit id, skipSeconds 3, and zero for both dailyLimit
 * and cooldownSeconds.
 */
@Serializable
data class RemoteAdPlacementData(
    val enabled: Boolean = true,
    @SerialName("ad_unit_id")
    val adUnitId: String = "",
    @SerialName("skip_seconds")
    val skipSeconds: Int = 3,
    @SerialName("daily_limit")
    val dailyLimit: Int = 0,
    @SerialName("cooldown_seconds")
    val cooldownSeconds: Int = 0
)
