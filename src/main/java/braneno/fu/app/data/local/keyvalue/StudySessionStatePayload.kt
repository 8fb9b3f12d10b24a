/*
 * Serializable study-session payload with user, book, plan date, mode, an end-exclusive
 * order-index span, current index and active flag.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

@Serializable
data class StudySessionStatePayload(
    val userId: String,
    val bookId: String,
    val planDate: Int,
    val mode: String,
    val startOrderIndex: Int,
    val endOrderIndexExclusive: Int,
    val currentOrderIndex: Int,
    val isActive: Boolean,
)
