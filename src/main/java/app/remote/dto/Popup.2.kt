package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so a payload missing any key fails to decode.
 */
@Serializable
data class Popup(
    val id: String,
    val imageUrl: String,
    val frequency: String,
    val expireTime: Long
)
