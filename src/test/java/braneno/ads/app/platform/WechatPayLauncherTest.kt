/*
 * Tests the WeChat Pay bridge. A payment that cannot open WeChat fails and leaves no pending
 * session. A pay response delivered through the pay entry activity resumes the coroutine parked in
 * the payment session, either with a receipt or with a cancellation error.
 */
package braneno.ads.app.platform

import android.app.Application
import braneno.fu.app.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WechatPayLauncherTest {
    private val request = PaymentRequest("vip-wx-mo-1", "vip_month", 19.0, PaymentChannel.Official, "wechat")

    @Test
    fun paymentFailsAndClearsTheSessionWhenWechatCannotOpen() = runBlocking {
        // Under Robolectric no WeChat app is present, so sending the pay request through this api
        // fails.
        val api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", true)
        // runCatching captures the thrown failure, so both its message and the cleared session can
        // be checked.
        val result = runCatching { startWechatPayment(request, "prepay-1", api, "12345678", "app", "Sign=WXPay", "n", "1", "s") }
        assertEquals("微信支付拉起失败", result.exceptionOrNull()?.message)
        // The failure path must also leave no pending payment behind.
        assertNull(PaymentSession.pendingWechatPayment)
    }

    @Test
    fun payCallbackResumesWithReceiptOrCancellation() {
        fun pay(errCode: Int): Result<PaymentReceipt> = runBlocking {
            // Unconfined with UNDISPATCHED parks the continuation in the session before async
            // returns, so onResp finds it.
            val waiting = async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
                runCatching {
                    suspendCancellableCoroutine<PaymentReceipt> { cont ->
                        PaymentSession.pendingWechatPayment = PendingWechatPayment(request, "prepay-1", cont)
                    }
                }
            }
            // Only errCode is set on the response; the receipt is built from the pending payment.
            Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get().onResp(PayResp().apply { this.errCode = errCode })
            waiting.await()
        }
        // The receipt's transaction id is the prepay id stored with the pending payment.
        assertEquals("prepay-1", pay(BaseResp.ErrCode.ERR_OK).getOrThrow().transactionId)
        // A cancel code resumes with an exception rather than a receipt.
        assertEquals("已取消微信支付", pay(BaseResp.ErrCode.ERR_USER_CANCEL).exceptionOrNull()?.message)
    }
}
