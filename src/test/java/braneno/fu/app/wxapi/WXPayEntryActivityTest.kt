/*
 * Parks a payment coroutine in PaymentSession.pendingWechatPayment and answers it through
 * WXPayEntryActivity.onResp with PayResp codes. Code 0 yields a receipt carrying the request's
 * order id and the stored transaction id. A user cancel yields a fixed message, and ERR_COMM
 * yields errStr as the message. After the three calls the pending payment must be null.
 */
package braneno.fu.app.wxapi

import android.app.Application
import braneno.ads.app.platform.PaymentChannel
import braneno.ads.app.platform.PaymentReceipt
import braneno.ads.app.platform.PaymentRequest
import braneno.ads.app.platform.PaymentSession
import braneno.ads.app.platform.PendingWechatPayment
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXPayEntryActivityTest {
    /**
     * One request is reused by every call; its order id o1 comes back in the receipt.
     */
    private val request = PaymentRequest("o1", "monthly", 19.0, PaymentChannel.Official, "wechat")

    private fun payAnswered(errCode: Int, errStr: String? = null): Result<PaymentReceipt> = runBlocking {
        val payment = async(start = CoroutineStart.UNDISPATCHED) {
            // runCatching turns a resume with an exception into a failed Result, so each error
            // case can be read through exceptionOrNull.
            runCatching {
                // wx123 is stored beside the request and returns as the receipt's transactionId.
                suspendCancellableCoroutine { PaymentSession.pendingWechatPayment = PendingWechatPayment(request, "wx123", it) }
            }
        }
        // This runs after the UNDISPATCHED start has already stored the pending payment, so onResp
        // finds it.
        WXPayEntryActivity().onResp(PayResp().apply { this.errCode = errCode; this.errStr = errStr })
        payment.await()
    }

    @Test
    fun payCallbackResumesThePendingPaymentWithReceiptOrError() {
        val receipt = payAnswered(0).getOrThrow()
        assertEquals("o1", receipt.orderId)
        assertEquals("wx123", receipt.transactionId)
        assertEquals("已取消微信支付", payAnswered(BaseResp.ErrCode.ERR_USER_CANCEL).exceptionOrNull()?.message)
        assertEquals("签名错误", payAnswered(BaseResp.ErrCode.ERR_COMM, "签名错误").exceptionOrNull()?.message)
        assertNull(PaymentSession.pendingWechatPayment)
    }
}
