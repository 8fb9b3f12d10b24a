package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so each is required to build or decode.
 */
@Serializable
data class PhoneLoginRequest(
    val phone: String,
    val code: String,
    val deviceId: String,
)
