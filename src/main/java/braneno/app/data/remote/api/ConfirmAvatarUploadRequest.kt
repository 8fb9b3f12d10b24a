/*
 * Request body with an avatar URL and key; avatarUrl serializes as "avatar_url".
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmAvatarUploadRequest(
    @SerialName("avatar_url") val avatarUrl: String,
    val key: String,
)
