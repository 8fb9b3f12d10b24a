package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 单词内容同步的响应体。 */
@Serializable
data class WordContentResponse(
    val words: List<WordContentDto> = emptyList(),
    @SerialName("latest_version") val latestVersion: Int = 1,
    @SerialName("has_more") val hasMore: Boolean = false,
)
