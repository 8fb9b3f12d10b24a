/*
 * Serializable WeChat login result combining phone-binding fields (needBindPhone, wechatBindToken,
 * expireSeconds) with session fields: tokens, device id, expiry times, new-user flag and profile.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a response omitting any keys still decodes; an absent userProfile
 * becomes null.
 */
@Serializable
data class WechatLoginData(
    @SerialName("need_bind_phone") val needBindPhone: Boolean = false,
    @SerialName("wechat_bind_token") val wechatBindToken: String = "",
    @SerialName("expire_seconds") val expireSeconds: Int = 0,
    @SerialName("access_token") val accessToken: String = "",
    @SerialName("refresh_token") val refreshToken: String = "",
    @SerialName("device_id") val deviceId: String = "",
    @SerialName("access_token_expire_at") val accessTokenExpireAt: Long = 0,
    @SerialName("refresh_token_expire_at") val refreshTokenExpireAt: Long = 0,
    @SerialName("is_new_user") val isNewUser: Boolean = false,
    @SerialName("user_profile") val userProfile: UserProfileDto? = null
)
