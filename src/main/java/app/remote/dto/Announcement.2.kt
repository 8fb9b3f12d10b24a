package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * When the field is absent from the payload, dismissible defaults to true; action may be null.
 */
@Serializable
data class Announcement(
    val content: String,
    val level: String,
    val action: String?,
    val dismissible: Boolean = true
)
