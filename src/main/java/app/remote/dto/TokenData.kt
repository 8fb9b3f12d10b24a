package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 令牌数据
 */
@Serializable
data class TokenData(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("access_token_expire_at") val accessTokenExpireAt: Long,
    @SerialName("refresh_token_expire_at") val refreshTokenExpireAt: Long
)
