package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the JSON; userId, nickname, rank and score are required.
 */
@Serializable
data class LeaderboardEntryDto(
    val userId: String,
    val nickname: String,
    val avatarUrl: String = "",
    val rank: Int,
    val score: Int,
    val subtitle: String = "",
    val isCurrentUser: Boolean = false,
)
