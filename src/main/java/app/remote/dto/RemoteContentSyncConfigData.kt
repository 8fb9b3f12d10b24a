/*
 * Holds remote content-sync settings decoded from JSON with kotlinx.serialization.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Missing JSON keys fall back to these defaults, for example three pages per launch.
 */
@Serializable
data class RemoteContentSyncConfigData(
    val enabled: Boolean = true,
    @SerialName("wifi_only") val wifiOnly: Boolean = false,
    @SerialName("max_pages_per_launch") val maxPagesPerLaunch: Int = 3,
    @SerialName("max_items_per_page") val maxItemsPerPage: Int = 200
)
