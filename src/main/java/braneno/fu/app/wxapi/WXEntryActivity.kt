package braneno.fu.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import braneno.ads.app.platform.PendingContinuationHolder

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val wxApi: IWXAPI by lazy { createWxApi(this) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The response is handled before finish(), so this screen closes right after passing the
        // result on.
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the newest delivery.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp) {
        // Only login responses are handled here; any other response type is ignored.
        if (resp !is SendAuth.Resp) return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A null code becomes empty and is then treated like a blank one.
                val code = resp.code.orEmpty()
                if (code.isBlank()) {
                    PendingContinuationHolder.failPending("微信授权未返回 code")
                    return
                }
                val holder = PendingContinuationHolder
                val state = resp.state
                synchronized(holder) {
                    // No login is waiting, so a late or repeated response is dropped here without
                    // resuming anything.
                    val continuation = PendingContinuationHolder.pendingContinuation ?: return
                    val expectedState = PendingContinuationHolder.pendingMessage
                    // The returned state must match the one stored when the request was sent; a
                    // blank stored state counts as a mismatch.
                    if (expectedState.isNullOrBlank() || state != expectedState) {
                        // Clearing both fields before resuming means a second response for the
                        // same login finds nothing pending.
                        PendingContinuationHolder.pendingContinuation = null
                        PendingContinuationHolder.pendingMessage = null
                        continuation.takeIf { it.isActive }?.resumeWithException(
                            IllegalStateException("微信授权状态校验失败，请重新登录"),
                        )
                        return
                    }
                    PendingContinuationHolder.pendingContinuation = null
                    PendingContinuationHolder.pendingMessage = null
                    if (continuation.isActive) {
                        continuation.resume(code)
                    }
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL ->
                PendingContinuationHolder.failPending("已取消微信授权")

            else ->
                PendingContinuationHolder.failPending(
                    resp.errStr ?: "微信授权失败",
                )
        }
    }

    private companion object
}
