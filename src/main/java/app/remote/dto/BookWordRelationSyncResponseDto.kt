package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a bare JSON object decodes to an empty page.
 */
@Serializable
data class BookWordRelationSyncResponseDto(
    val type: String = "",
    val latestVersion: Int = 0,
    val items: List<BookWordRelationDto> = emptyList(),
    val hasMore: Boolean = false
)
