package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * All fields are required, so decoding fails if any one is absent.
 */
@Serializable
data class Banner(
    val id: String,
    val imageUrl: String,
    val linkType: String,
    val linkValue: String,
    val startTime: Long,
    val endTime: Long
)
