package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only bookId is required; absent numeric fields decode as zero.
 */
@Serializable
data class ProgressMetaResponse(
    val bookId: String,
    val progressGeneration: Long = 0L,
    val progressResetAt: Long = 0L,
    val latestCursor: Long = 0L,
    val serverTime: Long = 0L
)
