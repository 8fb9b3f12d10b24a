package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, since no SerialName renames them.
 */
@Serializable
data class RootFamilyDto(
    val word: String = "",
    val meaning: String = ""
)
