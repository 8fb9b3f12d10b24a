/*
 * Holds one user message in a JSON-serializable form, mapping snake_case keys such as is_read onto
 * Kotlin properties.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, title and content are required; when decoding, each other missing key takes its
 * default.
 */
@Serializable
data class UserMessageDto(
    val id: String,
    val title: String,
    val content: String,
    val type: String = "notification",
    val source: String = "system",
    @SerialName("payload_json") val payloadJson: String = "",
    @SerialName("is_read") val isRead: Boolean = false,
    @SerialName("received_at") val receivedAt: Long = 0L,
)
