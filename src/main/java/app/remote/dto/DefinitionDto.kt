package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * examTypes and note stay null when absent; the other fields fall back to empty strings.
 */
@Serializable
data class DefinitionDto(
    val id: String = "",
    val examTypes: List<String>? = null,
    val partOfSpeech: String = "",
    val definition: String = "",
    val note: String? = null
)
