package app.remote.dto

import kotlinx.serialization.Serializable

/** 业务配置 */
@Serializable
data class BusinessConfig(
    val inviteReward: Float = 10.0f,
    val shareText: String = "来和我一起背单词吧！",
    val customerServiceUrl: String = "",
    val privacyPolicyVersion: String = "1.0"
)
