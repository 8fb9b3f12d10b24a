package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── 微信登录 ──────────────────────────────────────────────────

@Serializable
data class WechatLoginRequest(
    @SerialName("wechat_code") val wechatCode: String,
    @SerialName("device_id")   val deviceId: String,
)
