package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Items stay raw JsonElement values, so their shape is decided by the caller, likely per type.
 */
@Serializable
data class VocabularyBookSyncResponseDto(
    val type: String = "",
    val latestVersion: Int = 0,
    val items: List<JsonElement> = emptyList(),
    val hasMore: Boolean = false,
)
