/*
 * Holds a key id, the key string and an expiry value, decoded from snake_case JSON.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentSessionKeyDto(
    @SerialName("key_id") val keyId: String = "",
    val key: String = "",
    @SerialName("expires_in") val expiresIn: Int = 7200,
)
