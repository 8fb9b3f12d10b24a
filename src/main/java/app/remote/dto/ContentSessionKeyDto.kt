package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * The default expiresIn of 7200 applies only when the payload omits the field.
 */
@Serializable
data class ContentSessionKeyDto(
    val keyId: String = "",
    val key: String = "",
    val expiresIn: Int = 7200
)
