package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * All fields default, so an empty object decodes to wordId 0 and primaryRoot null.
 */
@Serializable
data class WordRelationDto(
    val wordId: Long = 0,
    val wordLevel: Int = 0,
    val sortOrder: Int = 0,
    val primaryRoot: String? = null
)
