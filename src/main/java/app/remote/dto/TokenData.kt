package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any token or expiry key is missing.
 */
@Serializable
data class TokenData(
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpireAt: Long,
    val refreshTokenExpireAt: Long
)
