package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * isDeleted marks a removed relation; absent fields decode to defaults, with primaryRoot null.
 */
@Serializable
data class BookWordRelationDto(
    val bookId: String = "",
    val wordId: Long = 0,
    val sortOrder: Int = 0,
    val wordLevel: Int = 0,
    val primaryRoot: String? = null,
    val isDeleted: Boolean = false,
)
