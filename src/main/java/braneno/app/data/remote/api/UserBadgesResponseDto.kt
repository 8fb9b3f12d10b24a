/*
 * Wraps a list of UserBadgeDto entries; a missing badges field decodes as an empty list.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class UserBadgesResponseDto(
    val badges: List<UserBadgeDto> = emptyList(),
)
