package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * phone has no default, so decoding JSON without it throws.
 */
@Serializable
data class SendSmsCodeRequest(
    val phone: String
)
