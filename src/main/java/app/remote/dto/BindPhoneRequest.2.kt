package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 绑定手机号请求
 */
@Serializable
data class BindPhoneRequest(
    val phone: String,                         // 手机号
    val code: String                           // 验证码
)
