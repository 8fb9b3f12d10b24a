package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 词书-单词关联 */
@Serializable
data class BookWordRelationDto(
    @SerialName("book_id") val bookId: String = "",
    @SerialName("word_id") val wordId: Long = 0,
    @SerialName("sort_order") val sortOrder: Int = 0,
    @SerialName("word_level") val wordLevel: Int = 0,
    @SerialName("primary_root") val primaryRoot: String? = null,
    @SerialName("is_deleted") val isDeleted: Boolean = false
)
