/*
 * Holds one example record pairing English and Chinese text, mapping the snake_case keys
 * exam_types and definition_ids, with every field defaulted when absent.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExampleDto(
    val id: String = "",
    val english: String = "",
    val chinese: String = "",
    @SerialName("exam_types") val examTypes: List<String>? = null,
    @SerialName("definition_ids") val definitionIds: List<String>? = null,
    val url: String? = null
)
