package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * An empty payload decodes as version 0 with no items and hasMore false.
 */
@Serializable
data class WordDictionarySyncResponseDto(
    val type: String = "",
    val latestVersion: Int = 0,
    val items: List<WordDictionaryDto> = emptyList(),
    val hasMore: Boolean = false
)
