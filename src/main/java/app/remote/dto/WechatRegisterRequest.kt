/*
 * Serializable registration body carrying a WeChat bind token, phone, SMS code and device id.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each key is required.
 */
@Serializable
data class WechatRegisterRequest(
    @SerialName("wechat_bind_token") val wechatBindToken: String,
    @SerialName("phone")            val phone: String,
    @SerialName("sms_code")         val smsCode: String,
    @SerialName("device_id")        val deviceId: String,
)
