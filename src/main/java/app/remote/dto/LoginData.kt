/*
 * Holds the login response, with snake_case JSON keys mapped to properties; no field has a
 * default, so any missing key makes decoding fail.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("access_token_expire_at") val accessTokenExpireAt: Long,
    @SerialName("refresh_token_expire_at") val refreshTokenExpireAt: Long,
    @SerialName("is_new_user") val isNewUser: Boolean,
    @SerialName("user_profile") val userProfile: UserProfileDto,
)
