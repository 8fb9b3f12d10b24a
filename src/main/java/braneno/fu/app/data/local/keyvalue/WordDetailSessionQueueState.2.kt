package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

/**
 * 单词详情会话的队列状态。
 */
@Serializable
data class WordDetailSessionQueueState(
    val userId: String,
    val bookId: String,
    val planDate: Int,
    val mode: String,
    val baseWordIds: List<String>,
    val queueWordIds: List<String>,
    val queueCursorIndex: Int,
    val scheduledExtraRepeatCounts: Map<String, Int> = emptyMap(),
)
