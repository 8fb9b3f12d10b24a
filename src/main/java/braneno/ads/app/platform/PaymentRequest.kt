package braneno.ads.app.platform

/**
 * One order to pay; extra holds the channel's prepay parameters.
 */
data class PaymentRequest(
    val orderId: String,
    val productId: String,
    val amount: Double,
    val channel: PaymentChannel,
    val paymentMethod: String,
    val extra: Map<String, String> = emptyMap(),
)

/**
 * What the channel reports back for a completed payment, sent on to the server for verification.
 */
data class PaymentReceipt(
    val orderId: String,
    val productId: String,
    val transactionId: String,
    val channel: PaymentChannel,
    val receiptData: String,
)

/**
 * The WeChat payment waiting for its WXPayEntryActivity callback.
 */
class PendingWechatPayment(
    val request: PaymentRequest,
    val prepayId: String,
    val continuation: kotlinx.coroutines.CancellableContinuation<PaymentReceipt>,
)
