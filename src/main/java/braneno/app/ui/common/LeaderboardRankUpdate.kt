/*
 * Carries leaderboard type and period strings with user's rank and score.
 */
package braneno.app.ui.common

data class LeaderboardRefreshEvent(
    val leaderboardType: String,
    val period: String,
    val currentUserRank: Int,
    val currentUserScore: Int,
)
