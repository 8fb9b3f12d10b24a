/*
 * Serializable record pairing a wrong form with its correct form and explanation.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class CommonMistake(
    val wrong: String,
    val correct: String,
    val explanation: String
)
