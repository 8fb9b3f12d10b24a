/*
 * Server reply to a progress upload, mapping snake_case JSON keys onto Kotlin properties.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode as zero or an empty string.
 */
@Serializable
data class ProgressUploadResponse(
    @SerialName("server_time")
    val serverTime: Long = 0L,
    @SerialName("queue_id")
    val queueId: String = "",
    @SerialName("progress_generation")
    val progressGeneration: Long = 0L,
    @SerialName("status")
    val status: String = ""
)
