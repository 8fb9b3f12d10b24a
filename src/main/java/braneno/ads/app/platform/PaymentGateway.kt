package braneno.ads.app.platform

/**
 * Starts a payment on the device's payment channel; a non-null unavailable message is the reason
 * payment cannot start.
 */
interface PaymentGateway {
    val channel: PaymentChannel

    suspend fun startPayment(request: PaymentRequest): Result<PaymentReceipt>

    /**
     * Null means WeChat payment can start; otherwise the text says why it cannot.
     */
    fun wechatUnavailableMessage(): String?
}

/**
 * A gateway that must finish a transaction once the server has verified it.
 */
interface PaymentTransactionFinisher {
    /**
     * Called only after the server has verified this receipt.
     */
    fun finishTransaction(receipt: PaymentReceipt)
}
