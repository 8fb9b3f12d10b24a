/*
 * Serializable snapshot of a word-detail queue for one user, book, planDate and mode, with its
 * cursor and extra repeat counts.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

@Serializable
data class WordDetailQueueStatePayload(
    val userId: String,
    val bookId: String,
    val planDate: Int,
    val mode: String,
    val baseWordIds: List<String>,
    val queueWordIds: List<String>,
    val queueCursorIndex: Int,
    val scheduledExtraRepeatCounts: Map<String, Int>,
)
