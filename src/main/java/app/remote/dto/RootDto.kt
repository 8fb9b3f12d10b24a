/*
 * Serializable word root with meaning; only explanation is nullable, defaulting null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RootDto(
    val root: String = "",
    val meaning: String = "",
    val explanation: String? = null,
)
