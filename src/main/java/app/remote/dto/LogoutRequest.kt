package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 请求体：退出登录
 */
@Serializable
data class LogoutRequest(
    val deviceId: String,
    val refreshToken: String
)
