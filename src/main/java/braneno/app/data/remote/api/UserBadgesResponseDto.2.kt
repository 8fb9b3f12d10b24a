package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * A missing badges key decodes as an empty list, not an error.
 */
@Serializable
data class UserBadgesResponseDto(
    val badges: List<UserBadgeDto> = emptyList()
)
