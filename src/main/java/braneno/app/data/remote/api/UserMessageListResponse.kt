/*
 * Wraps a page of user messages and the next_cursor value for paging.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes as an empty list or 0.
 */
@Serializable
data class UserMessageListResponse(
    val items: List<UserMessageDto> = emptyList(),
    @SerialName("next_cursor") val nextCursor: Long = 0,
)
