package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to 0 or empty strings, so absent entries never fail decoding.
 */
@Serializable
data class MeaningEvolutionDto(
    val order: Int = 0,
    val meaning: String = "",
    val example: String = "",
)
