package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to zero or empty.
 */
@Serializable
data class ProgressUploadResponse(
    val serverTime: Long = 0L,
    val queueId: String = "",
    val progressGeneration: Long = 0L,
    val status: String = ""
)
