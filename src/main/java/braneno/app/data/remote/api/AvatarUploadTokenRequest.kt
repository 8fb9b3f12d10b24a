/*
 * Request body giving an avatar's file name and MIME type, sent as file_name and mime_type.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarUploadTokenRequest(
    @SerialName("file_name") val fileName: String,
    @SerialName("mime_type") val mimeType: String,
)
