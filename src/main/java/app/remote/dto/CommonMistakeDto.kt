/*
 * Serializable record of a wrong form, its correction and an explanation.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CommonMistakeDto(
    val wrong: String = "",
    val correct: String = "",
    val explanation: String = ""
)
