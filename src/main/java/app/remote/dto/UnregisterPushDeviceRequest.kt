/*
 * Serializes a push device token under the JSON key device_token; the field has no default, so it
 * is required.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnregisterPushDeviceRequest(
    @SerialName("device_token") val deviceToken: String
)
