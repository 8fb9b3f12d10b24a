/*
 * Holds one leaderboard row decoded from snake_case JSON.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rows lacking user_id, nickname, rank or score fail to decode; other fields fall back to
 * defaults.
 */
@Serializable
data class LeaderboardEntryDto(
    @SerialName("user_id") val userId: String,
    @SerialName("nickname") val nickname: String,
    @SerialName("avatar_url") val avatarUrl: String = "",
    @SerialName("rank") val rank: Int,
    @SerialName("score") val score: Int,
    @SerialName("subtitle") val subtitle: String = "",
    @SerialName("is_current_user") val isCurrentUser: Boolean = false,
)
