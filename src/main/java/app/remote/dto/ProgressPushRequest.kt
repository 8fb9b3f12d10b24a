package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * records is required with no default, while deviceId defaults to an empty string.
 */
@Serializable
data class ProgressPushRequest(
    val bookId: String,
    val deviceId: String = "",
    val progressGeneration: Long = 0L,
    val records: List<String>
)
