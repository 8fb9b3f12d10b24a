package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

/**
 * Serializable snapshot of a study session; the order-index range is half-open, excluding
 * endOrderIndexExclusive.
 */
@Serializable
data class StudySessionStatePayload(
    val userId: String,
    val bookId: String,
    val planDate: Int,
    val mode: String,
    val startOrderIndex: Int,
    val endOrderIndexExclusive: Int,
    val currentOrderIndex: Int,
    val isActive: Boolean
)
