package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * currentBookId has no default, so decoding fails when the payload lacks it.
 */
@Serializable
data class SwitchBookData(
    val currentBookId: String,
    val previousBookId: String = "",
    val bookSwitchRemaining: Int = 2,
    val switchLimit: Int = 2,
    val clearedProgressCount: Int = 0,
    val clearedLeaderboardCount: Int = 0,
    val progressGeneration: Long = 0,
    val progressResetAt: Long = 0
)
