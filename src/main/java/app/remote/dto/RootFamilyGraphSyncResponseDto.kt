package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Items stay raw JsonElement; encryption and keyId default to empty when absent.
 */
@Serializable
data class RootFamilyGraphSyncResponseDto(
    val type: String = "",
    val latestVersion: Int = 0,
    val encryption: String = "",
    val keyId: String = "",
    val items: List<JsonElement> = emptyList(),
    val hasMore: Boolean = false,
)
