package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * channel defaults to paymentMethod and receipt to empty, so callers may pass only four fields.
 */
@Serializable
data class VerifyPaymentRequest(
    val orderId: String,
    val productId: String,
    val transactionId: String,
    val paymentMethod: String,
    val channel: String = paymentMethod,
    val receipt: String = "",
)
