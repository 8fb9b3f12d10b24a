package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the response omits expire_seconds, the value falls back to 60.
 */
@Serializable
data class SendSmsCodeData(
    @SerialName("expire_seconds") val expireSeconds: Int = 60
)
