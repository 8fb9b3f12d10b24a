package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

/**
 * Serializable word-detail queue snapshot; the cursor indexes into queueWordIds, and extra repeat
 * counts are keyed by word id.
 */
@Serializable
data class WordDetailQueueStatePayload(
    val userId: String,
    val bookId: String,
    val planDate: Int,
    val mode: String,
    val baseWordIds: List<String>,
    val queueWordIds: List<String>,
    val queueCursorIndex: Int,
    val scheduledExtraRepeatCounts: Map<String, Int>
)
