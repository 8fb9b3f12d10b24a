package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Missing fields default to a study, weekly ranking with rank 0 and score 0.
 */
@Serializable
data class LeaderboardMyRankDto(
    val type: String = "study",
    val period: String = "weekly",
    val generatedAt: Long = 0L,
    val currentUserRank: Int = 0,
    val score: Int = 0,
)
