package app.common

/** A WeChat sign-in: either finished ([loginData]) or waiting for a phone to be bound. */
data class WechatLoginData(
    val needBindPhone: Boolean,
    val wechatBindToken: String,
    val expireSeconds: Int,
    val loginData: LoginData?,
)
