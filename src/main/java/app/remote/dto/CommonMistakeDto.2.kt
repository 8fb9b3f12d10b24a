package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty string, so absent keys decode without error.
 */
@Serializable
data class CommonMistakeDto(
    val wrong: String = "",
    val correct: String = "",
    val explanation: String = ""
)
