/*
 * Serializable login request; every field is required, deviceId encoded as device_id.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneLoginRequest(
    val phone: String,
    val code: String,
    @SerialName("device_id") val deviceId: String
)
