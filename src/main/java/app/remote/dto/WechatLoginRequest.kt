package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so decoding fails if either key is absent from the JSON.
 */
@Serializable
data class WechatLoginRequest(
    val wechatCode: String,
    val deviceId: String
)
