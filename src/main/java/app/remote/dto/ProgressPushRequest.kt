package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 进度推送请求体
 */
@Serializable
data class ProgressPushRequest(
    @SerialName("book_id")
    val bookId: String,
    @SerialName("device_id")
    val deviceId: String = "",
    @SerialName("progress_generation")
    val progressGeneration: Long = 0L,
    @SerialName("records")
    val records: List<UserProgressPushDto>
)
