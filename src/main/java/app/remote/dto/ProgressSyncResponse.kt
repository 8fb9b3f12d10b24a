package app.remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * 进度拉取响应
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ProgressSyncResponse(
    @JsonNames("user_progress_list")
    val records: List<UserProgressPullDto>,
    @SerialName("has_more")
    val hasMore: Boolean,
    @SerialName("next_cursor")
    val nextCursor: Long = 0L,
    @SerialName("progress_generation")
    val progressGeneration: Long = 0L,
    @SerialName("progress_reset_at")
    val progressResetAt: Long = 0L,
    @SerialName("full_snapshot")
    val fullSnapshot: Boolean = false
)
