package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Requests a WeChat prepay for one product under an existing orderId.
 */
@Serializable
data class WechatPrepayRequest(
    val productId: String,
    val orderId: String,
)
