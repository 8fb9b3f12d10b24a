/*
 * Serializable result for one book, mapping snake_case keys to three cleared-record counts plus a
 * progress generation and a reset timestamp. Every field except bookId defaults to zero, so
 * book_id is the only required key.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ResetBookProgressData(
    @SerialName("book_id")
    val bookId: String,
    @SerialName("cleared_progress_count")
    val clearedProgressCount: Int = 0,
    @SerialName("cleared_archive_count")
    val clearedArchiveCount: Int = 0,
    @SerialName("cleared_leaderboard_count")
    val clearedLeaderboardCount: Int = 0,
    @SerialName("progress_generation")
    val progressGeneration: Long = 0,
    @SerialName("progress_reset_at")
    val progressResetAt: Long = 0,
)
