/*
 * Holds one leaderboard row: its identity, rank, score, avatar sources, subtitle and whether it
 * belongs to the current user.
 */
package braneno.app.ui.common

data class LeaderboardEntry(
    val id: String,
    val name: String,
    val rank: Int,
    val score: Int,
    val avatarIndex: Int?,
    val avatarUrl: String,
    val subtitle: String,
    val isCurrentUser: Boolean
)
