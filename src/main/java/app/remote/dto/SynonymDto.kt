package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 同义词DTO
 */
@Serializable
data class SynonymDto(
    val word: String = "",
    val focus: String = "",
    val usage: String = "",
    val example: String = "",
    @SerialName("exam_types") val examTypes: List<String>? = null,
    val priority: Int = 0
)
