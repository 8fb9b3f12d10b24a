package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 切换词库返回的数据
 */
@Serializable
data class SwitchBookData(
    @SerialName("current_book_id") val currentBookId: String,
    @SerialName("previous_book_id") val previousBookId: String = "",
    @SerialName("book_switch_remaining") val bookSwitchRemaining: Int = 2,
    @SerialName("switch_limit") val switchLimit: Int = 2,
    @SerialName("cleared_progress_count") val clearedProgressCount: Int = 0,
    @SerialName("cleared_leaderboard_count") val clearedLeaderboardCount: Int = 0,
    @SerialName("progress_generation") val progressGeneration: Long = 0,
    @SerialName("progress_reset_at") val progressResetAt: Long = 0
)
