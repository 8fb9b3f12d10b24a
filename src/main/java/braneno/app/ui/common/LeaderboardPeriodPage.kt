package braneno.app.ui.common

/**
 * One board (weekly or monthly) with the viewer's own rank and score.
 */
data class LeaderboardPeriodPage(
    val period: LeaderboardPeriod,
    val entries: List<LeaderboardEntry>,
    val currentUserRank: Int,
    val currentUserScore: Int,
)
