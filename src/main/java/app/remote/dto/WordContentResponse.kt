package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 批量单词内容响应
 */
@Serializable
data class WordContentResponse(
    val words: List<WordContentDto> = emptyList(),
    val latestVersion: Int = 1,
    val hasMore: Boolean = false
)
