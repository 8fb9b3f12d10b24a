/*
 * Serializes the selected book id under the key current_book_id; the field has no default, so
 * decoding requires it.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateBookRequest(
    @SerialName("current_book_id") val currentBookId: String
)
