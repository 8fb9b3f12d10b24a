package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * records and hasMore have no defaults, so decoding fails if either key is absent.
 */
@Serializable
data class ProgressSyncResponse(
    val records: List<JsonElement>,
    val hasMore: Boolean,
    val nextCursor: Long = 0L,
    val progressGeneration: Long = 0L,
    val progressResetAt: Long = 0L,
    val fullSnapshot: Boolean = false
)
