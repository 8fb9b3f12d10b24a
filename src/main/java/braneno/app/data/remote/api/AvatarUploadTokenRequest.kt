package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Both fields are required and are always encoded into the request body.
 */
@Serializable
data class AvatarUploadTokenRequest(
    val fileName: String,
    val mimeType: String,
)
