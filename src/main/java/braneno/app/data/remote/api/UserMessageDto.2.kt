package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Only id, title and content are required; type defaults to notification.
 */
@Serializable
data class UserMessageDto(
    val id: String,
    val title: String,
    val content: String,
    val type: String = "notification",
    val source: String = "system",
    val payloadJson: String = "",
    val isRead: Boolean = false,
    val receivedAt: Long = 0L,
)
