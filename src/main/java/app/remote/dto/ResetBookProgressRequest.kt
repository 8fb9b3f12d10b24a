package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Body carrying only the book id whose progress is reset.
 */
@Serializable
data class ResetBookProgressRequest(
    val bookId: String,
)
