package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * avatarUrl has no default, so a response without it fails to decode.
 */
@Serializable
data class AvatarUploadResponse(
    val avatarUrl: String
)
