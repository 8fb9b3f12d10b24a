/*
 * Serializes a single book id under the JSON key book_id.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ResetBookProgressRequest(
    @SerialName("book_id")
    val bookId: String,
)
