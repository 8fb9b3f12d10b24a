/*
 * Holds one period's entries, possibly null, plus current user's rank, score.
 */
package braneno.app.ui.common

data class Leaderboard(
    val period: LeaderboardPeriod,
    val entries: List<LeaderboardEntry>?,
    val currentUserRank: Int,
    val currentUserScore: Int,
)
