/*
 * Starts a WeChat Pay request and suspends until it completes. Before sending, it stores the
 * request and its continuation in the shared PaymentSession slot, and whoever receives the pay
 * result resumes the caller from there. Only one payment can be pending at a time. Cancellation or
 * a failed send clears the slot, but only if it still holds this call's continuation.
 */
package braneno.ads.app.platform

import co.touchlab.kermit.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun startWechatPayment(
    request: PaymentRequest,
    prepayId: String,
    api: IWXAPI,
    partnerId: String,
    appId: String,
    packageValue: String,
    nonceStr: String,
    timeStamp: String,
    sign: String,
): PaymentReceipt =
    suspendCancellableCoroutine { continuation ->
        if (PaymentSession.pendingWechatPayment != null) {
            // A second payment fails at once and leaves the pending one untouched.
            continuation.resumeWithException(IllegalStateException("已有微信支付正在处理中"))
            return@suspendCancellableCoroutine
        }

        PaymentSession.pendingWechatPayment = PendingWechatPayment(
            request = request,
            prepayId = prepayId,
            continuation = continuation,
        )

        continuation.invokeOnCancellation {
            // The identity check keeps a late cancellation from clearing a newer payment's entry.
            if (PaymentSession.pendingWechatPayment?.continuation === continuation) {
                PaymentSession.pendingWechatPayment = null
            }
        }

        val payReq = PayReq().apply {
            this.appId = appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.packageValue = packageValue
            this.nonceStr = nonceStr
            this.timeStamp = timeStamp
            this.sign = sign
        }

        // A false result means the request was not handed to WeChat; true only means it was sent,
        // and the result arrives later through the stored continuation.
        val sendResult = api.sendReq(payReq)
        Logger.i("wechat pay sendReq result=$sendResult, order=${request.orderId}, prepayId=$prepayId")
        if (!sendResult) {
            if (PaymentSession.pendingWechatPayment?.continuation === continuation) {
                PaymentSession.pendingWechatPayment = null
            }
            // The isActive guard avoids resuming a continuation that was already cancelled.
            if (continuation.isActive) {
                continuation.resumeWithException(IllegalStateException("微信支付拉起失败"))
            }
        }
    }
