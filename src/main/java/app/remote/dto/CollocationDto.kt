package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * examTypes stays null when the key is absent, which is kept apart from an empty list.
 */
@Serializable
data class CollocationDto(
    val phrase: String = "",
    val meaning: String = "",
    val examTypes: List<String>? = null, // JSON array as list
    val importance: Int = 0
)
