/*
 * Serializable body that pairs a product id with an order id.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required, as product_id and order_id.
 */
@Serializable
data class WechatPrepayRequest(
    @SerialName("product_id") val productId: String,
    @SerialName("order_id") val orderId: String,
)
