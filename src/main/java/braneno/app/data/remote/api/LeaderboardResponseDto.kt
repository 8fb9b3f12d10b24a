/*
 * Holds one leaderboard snapshot with its rows and the current user's standing.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults, but each element of entries must carry its own required
 * fields.
 */
@Serializable
data class LeaderboardResponseDto(
    @SerialName("type") val type: String = "study",
    @SerialName("period") val period: String = "weekly",
    @SerialName("generated_at") val generatedAt: Long = 0L,
    @SerialName("current_user_rank") val currentUserRank: Int = 0,
    @SerialName("current_user_score") val currentUserScore: Int = 0,
    @SerialName("entries") val entries: List<LeaderboardEntryDto> = emptyList(),
)
