package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; list fields stay null
 * when absent.
 */
@Serializable
data class ExampleDto(
    val id: String = "",
    val english: String = "",
    val chinese: String = "",
    val examTypes: List<String>? = null,
    val definitionIds: List<String>? = null,
    val url: String? = null
)
