/*
 * Serializable page of vocabulary book sync results with type and latest version.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hasMore defaults to false and items to an empty list when absent.
 */
@Serializable
data class VocabularyBookSyncResponseDto(
    @SerialName("type") val type: String = "",
    @SerialName("latest_version") val latestVersion: Int = 0,
    @SerialName("items") val items: List<VocabularyBookDto> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false
)
