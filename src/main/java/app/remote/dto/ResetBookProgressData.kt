package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * bookId is the only required field. Every count and timestamp falls back to zero when the
 * response omits it.
 */
@Serializable
data class ResetBookProgressData(
    val bookId: String,
    val clearedProgressCount: Int = 0,
    val clearedArchiveCount: Int = 0,
    val clearedLeaderboardCount: Int = 0,
    val progressGeneration: Long = 0L,
    val progressResetAt: Long = 0L
)
