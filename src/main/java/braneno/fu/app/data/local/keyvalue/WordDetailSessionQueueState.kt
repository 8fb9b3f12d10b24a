/*
 * Has the same fields as WordDetailQueueStatePayload, but scheduledExtraRepeatCounts defaults to
 * empty, so JSON without it still decodes.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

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
