/*
 * Decodes one page of word relations together with its book id and paging values.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames lets the list arrive as relations or items and the flag as has_more or hasMore; with
 * neither list key, relations stays null.
 */
@Serializable
data class WordRelationResponse(
    @JsonNames("relations", "items")
    val relations: List<WordRelationDto>? = null,

    @JsonNames("has_more", "hasMore")
    val hasMore: Boolean = false,

    @SerialName("book_id")
    val bookId: String? = null,
    val page: Int? = null,
    @SerialName("page_size")
    val pageSize: Int? = null
)
