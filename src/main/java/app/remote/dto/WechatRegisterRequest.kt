package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * All four fields are required and have no defaults for absent keys.
 */
@Serializable
data class WechatRegisterRequest(
    val wechatBindToken: String,
    val phone: String,
    val smsCode: String,
    val deviceId: String
)
