package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

/**
 * Serializable copy of the active study range; endOrderIndexExclusive is one past the last index.
 */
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
