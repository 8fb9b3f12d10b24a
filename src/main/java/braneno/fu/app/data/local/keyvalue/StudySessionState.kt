/*
 * Serializable study-session record; order indices run from startOrderIndex up to, but not
 * including, endOrderIndexExclusive, with a current index.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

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
