/*
 * Serializable payload naming a user, an optional book and whether to pull.
 */
package braneno.app.domain.usecase

import kotlinx.serialization.Serializable

@Serializable
data class ProgressSyncTaskPayload(
    val userId: String,
    val bookId: String? = null,
    val includePull: Boolean = false
)
