package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Sends back the key and avatarUrl taken from AvatarUploadTokenResponse after the upload.
 */
@Serializable
data class ConfirmAvatarUploadRequest(
    val avatarUrl: String,
    val key: String,
)
