/*
 * Holds the avatar URL, read from the avatar_url JSON key.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarUploadResponse(
    @SerialName("avatar_url") val avatarUrl: String
)
