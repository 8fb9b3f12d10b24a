/*
 * Serializable push registration body of device token, platform, channel and app version, with no
 * defaults.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushDeviceRequest(
    @SerialName("device_token") val deviceToken: String,
    val platform: String,
    val channel: String,
    @SerialName("app_version") val appVersion: String
)
