package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * One shape serves two outcomes: when needBindPhone is set, wechatBindToken and expireSeconds
 * matter; otherwise the token fields and profile do.
 */
@Serializable
data class WechatLoginData(
    val needBindPhone: Boolean = false,
    val wechatBindToken: String = "",
    val expireSeconds: Int = 0,
    val accessToken: String = "",
    val refreshToken: String = "",
    val deviceId: String = "",
    val accessTokenExpireAt: Long = 0,
    val refreshTokenExpireAt: Long = 0,
    val isNewUser: Boolean = false,
    val userProfile: UserProfileDto? = null,
)
