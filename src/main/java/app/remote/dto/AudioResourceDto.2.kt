package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Audio resource DTO
 */
@Serializable
data class AudioResourceDto(
    val url: String = "",
    val speaker: String = "",
    val speed: String? = null,
)
