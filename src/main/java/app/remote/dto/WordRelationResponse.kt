package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * relations null and hasMore false when absent, so a bare object reads as a final, empty page.
 */
@Serializable
data class WordRelationResponse(
    val relations: List<WordRelationDto>? = null,
    val hasMore: Boolean = false,
    val bookId: String? = null,
    val page: Int? = null,
    val pageSize: Int? = null
)
