package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Token pair with separate expiry times, plus the user's profile.
 */
@Serializable
data class LoginData(
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpireAt: Long,
    val refreshTokenExpireAt: Long,
    val isNewUser: Boolean,
    val userProfile: UserProfileDto,
)
