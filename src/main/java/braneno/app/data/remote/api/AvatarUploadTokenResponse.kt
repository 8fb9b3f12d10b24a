/*
 * Maps the avatar upload grant from snake_case JSON onto camelCase fields; every field is
 * required, since none has a default.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarUploadTokenResponse(
    @SerialName("upload_token") val uploadToken: String,
    val key: String,
    @SerialName("upload_host") val uploadHost: String,
    @SerialName("avatar_url") val avatarUrl: String,
)
