package braneno.app.domain.usecase

import kotlinx.serialization.Serializable

/**
 * Defaults let payloads without a book id or pull flag still decode.
 */
@Serializable
data class ProgressSyncTaskPayload(
    val userId: String,
    val bookId: String? = null,
    val includePull: Boolean = false,
)
