package app.remote.dto

import kotlinx.serialization.Serializable

/** 绑定微信请求体 */
@Serializable
data class BindWechatRequest(
    val code: String
)
