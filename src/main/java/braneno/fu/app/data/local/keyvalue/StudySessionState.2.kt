package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

/**
 * Same fields as SharedStudySessionState; the range end index is exclusive.
 */
@Serializable
data class StudySessionState(
    val userId: String,
    val bookId: String,
    val planDate: Int,
    val mode: String,
    val startOrderIndex: Int,
    val endOrderIndexExclusive: Int,
    val currentOrderIndex: Int,
    val isActive: Boolean,
)
