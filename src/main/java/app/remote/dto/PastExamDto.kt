package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * examTypes is nullable, so a missing list decodes as null rather than empty.
 */
@Serializable
data class PastExamDto(
    val sentence: String = "",
    val translation: String = "",
    val source: String = "",
    val examTypes: List<String>? = null,
)
