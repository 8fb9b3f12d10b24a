/*
 * Serializable word-and-meaning pair in which each field decodes to an empty string when its key
 * is absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DerivativeDto(
    val word: String = "",
    val meaning: String = ""
)
