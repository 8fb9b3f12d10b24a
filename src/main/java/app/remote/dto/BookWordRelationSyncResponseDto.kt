package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 词书-单词关联同步响应 */
@Serializable
data class BookWordRelationSyncResponseDto(
    val type: String = "",
    @SerialName("latest_version") val latestVersion: Int = 0,
    val items: List<BookWordRelationDto> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false
)
