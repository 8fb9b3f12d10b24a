package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * A missing items key decodes as an empty list, and a missing nextCursor as 0.
 */
@Serializable
data class UserMessageListResponse(
    val items: List<UserMessageDto> = emptyList(),
    val nextCursor: Long = 0L,
)
