package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Server reply for an avatar upload; key and avatarUrl are later echoed in
 * ConfirmAvatarUploadRequest.
 */
@Serializable
data class AvatarUploadTokenResponse(
    val uploadToken: String,
    val key: String,
    val uploadHost: String,
    val avatarUrl: String,
)
