/*
 * Holds a rank and score for one leaderboard type and period.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object still decodes.
 */
@Serializable
data class LeaderboardMyRankDto(
    @SerialName("type") val type: String = "study",
    @SerialName("period") val period: String = "weekly",
    @SerialName("generated_at") val generatedAt: Long = 0L,
    @SerialName("current_user_rank") val currentUserRank: Int = 0,
    @SerialName("score") val score: Int = 0,
)
