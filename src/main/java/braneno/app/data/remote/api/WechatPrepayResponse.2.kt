package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * All fields stay strings, timeStamp included, so values reach the WeChat payment call unchanged.
 */
@Serializable
data class WechatPrepayResponse(
    val orderId: String,
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
)
