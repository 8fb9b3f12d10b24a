package braneno.fu.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject
import braneno.ads.app.platform.PaymentChannel
import braneno.ads.app.platform.PaymentReceipt
import braneno.ads.app.platform.PaymentSession

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private val wxApi: IWXAPI by lazy { createWxApi(this) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates getIntent() so the newest delivery is the one read.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp?) {
        // The pending payment is taken and cleared first, so a repeated callback cannot resume the
        // same continuation twice.
        val pending = PaymentSession.pendingPayment ?: return
        PaymentSession.pendingPayment = null
        // A cancelled waiter is dropped without resuming, and the pending entry is still cleared.
        if (!pending.continuation.isActive) return
        // A null response gives a null code, which falls to the failure branch with the default
        // message.
        when (val errCode = resp?.errCode) {
            // A zero code resumes with a receipt whose transaction id is the prepay id and whose
            // receipt data is a JSON record of provider, order, prepay id and code.
            0 -> pending.continuation.resume(
                PaymentReceipt(
                    orderId = pending.request.orderId,
                    productId = pending.request.productId,
                    transactionId = pending.prepayId,
                    channel = PaymentChannel.Official,
                    receiptData = JSONObject().put("provider", "wechat").put("orderId", pending.request.orderId).put("prepayId", pending.prepayId).put("errCode", errCode).toString(),
                ),
            )
            BaseResp.ErrCode.ERR_USER_CANCEL -> pending.continuation.resumeWithException(IllegalStateException("已取消微信支付"))
            else -> pending.continuation.resumeWithException(IllegalStateException(resp?.errStr ?: "微信支付失败"))
        }
    }

    private companion object
}
