package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Items stay raw JsonElement, decoded later per entry; defaults tolerate absent keys.
 */
@Serializable
data class WordAffixesSyncResponseDto(
    val type: String = "",
    val latestVersion: Int = 0,
    val items: List<JsonElement> = emptyList(),
    val hasMore: Boolean = false,
)
