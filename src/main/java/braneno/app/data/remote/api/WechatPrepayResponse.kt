/*
 * Reads a WeChat prepay reply into String fields, mapping snake_case JSON keys to camelCase
 * properties. timeStamp is a String, not a number. sign has no @SerialName, so its JSON key is
 * sign itself.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WechatPrepayResponse(
    @SerialName("order_id") val orderId: String,
    @SerialName("app_id") val appId: String,
    @SerialName("partner_id") val partnerId: String,
    @SerialName("prepay_id") val prepayId: String,
    @SerialName("package_value") val packageValue: String,
    @SerialName("nonce_str") val nonceStr: String,
    @SerialName("time_stamp") val timeStamp: String,
    val sign: String,
)
