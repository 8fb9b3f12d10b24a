package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * A null examTypes means the field was absent, which is distinct from an empty list.
 */
@Serializable
data class SynonymDto(
    val word: String = "",
    val focus: String = "",
    val usage: String = "",
    val example: String = "",
    val examTypes: List<String>? = null,
    val priority: Int = 0
)
