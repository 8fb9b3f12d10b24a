/*
 * Serializable batch of dictionary entries carrying a type string, the latest version and a
 * has_more flag. Absent keys yield an empty batch with version 0.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordDictionarySyncResponseDto(
    val type: String = "",
    @SerialName("latest_version")
    val latestVersion: Int = 0,
    val items: List<WordDictionaryDto> = emptyList(),
    @SerialName("has_more")
    val hasMore: Boolean = false
)
