/*
 * Serializable page of WordRootContentDto items with a type, the latest version and a has_more
 * flag. Every field has a default, so an empty object decodes.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordRootsSyncResponseDto(
    val type: String = "",
    @SerialName("latest_version")
    val latestVersion: Int = 0,
    val items: List<WordRootContentDto> = emptyList(),
    @SerialName("has_more")
    val hasMore: Boolean = false
)
