/*
 * Serializable body naming an order, product, transaction and payment method, with the pay_type
 * key mapped onto paymentMethod.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * channel defaults to paymentMethod's value, so pay_type "card" with no channel gives channel
 * "card".
 */
@Serializable
data class VerifyPaymentRequest(
    @SerialName("order_id") val orderId: String,
    @SerialName("product_id") val productId: String,
    @SerialName("transaction_id") val transactionId: String,
    @SerialName("pay_type") val paymentMethod: String,
    val channel: String = paymentMethod,
    val receipt: String = "",
)
