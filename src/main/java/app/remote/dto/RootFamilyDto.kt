/*
 * Serializable word-and-meaning pair; both default to empty strings when absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RootFamilyDto(
    val word: String = "",
    val meaning: String = "",
)
