package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both fields default to empty strings, so an empty object decodes without error.
 */
@Serializable
data class DerivativeDto(
    val word: String = "",
    val meaning: String = "",
)
