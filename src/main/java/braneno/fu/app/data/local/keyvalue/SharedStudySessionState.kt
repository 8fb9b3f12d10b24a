/*
 * Holds a serializable study session: user, book, plan date, mode, and an order-index window whose
 * end is exclusive.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

@Serializable
data class SharedStudySessionState(
    val userId: String,
    val bookId: String,
    val planDate: Int,
    val mode: String,
    val startOrderIndex: Int,
    val endOrderIndexExclusive: Int,
    val currentOrderIndex: Int,
    val isActive: Boolean,
)
