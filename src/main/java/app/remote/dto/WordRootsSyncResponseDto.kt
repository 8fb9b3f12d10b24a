package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to empty, zero or false rather than failing.
 */
@Serializable
data class WordRootsSyncResponseDto(
    val type: String = "",
    val latestVersion: Int = 0,
    val items: List<RootDto> = emptyList(),
    val hasMore: Boolean = false
)
