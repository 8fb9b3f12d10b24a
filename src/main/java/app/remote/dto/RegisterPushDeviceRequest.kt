package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * All four fields lack defaults, so every registration must supply each.
 */
@Serializable
data class RegisterPushDeviceRequest(
    val deviceToken: String,
    val platform: String,
    val channel: String,
    val appVersion: String
)
