package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 单条音频资源 DTO。
 */
@Serializable
data class AudioResourceDto(
    val url: String = "",
    val speaker: String = "",
    val speed: String? = null
)
