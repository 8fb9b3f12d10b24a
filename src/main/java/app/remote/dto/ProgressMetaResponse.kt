package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 进度元信息。
 *
 * 不包含：progress_data 与 reading_record。
 * 包含：progress_generation、progress_reset_at、latest_cursor、server_time。
 */
@Serializable
data class ProgressMetaResponse(
    @SerialName("book_id")
    val bookId: String,
    @SerialName("progress_generation")
    val progressGeneration: Long = 0L,
    @SerialName("progress_reset_at")
    val progressResetAt: Long = 0L,
    @SerialName("latest_cursor")
    val latestCursor: Long = 0L,
    @SerialName("server_time")
    val serverTime: Long = 0L
)
