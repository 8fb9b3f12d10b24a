/*
 * Serializable example sentence with translation, source and exam types; absent keys fall back to
 * defaults.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PastExamDto(
    val sentence: String = "",
    val translation: String = "",
    val source: String = "",
    @SerialName("exam_types") val examTypes: List<String>? = null
)
