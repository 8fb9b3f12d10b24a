/*
 * Starts a WeChat login and suspends until a result is delivered through a shared holder. The
 * continuation and a per-request nonce are parked in PendingContinuationHolder. The nonce is also
 * sent as the request's state, so a response can be matched to it. Only one request waits at a
 * time: a new call first fails any earlier one that is still active.
 */
package braneno.ads.app.platform

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.SecureRandom
import kotlin.coroutines.resume
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Android 平台微信授权实现。
 */
class AndroidWechatAuthProvider(private val context: Context) : PlatformCallbackSink {
    suspend fun requestAuthCode(): Result<String> = suspendCancellableCoroutine { cont ->
        // 1. 检查 AppID 是否配置
        val appId = "YOUR_WECHAT_APP_ID".takeIf { it.isNotBlank() }
        if (appId == null) {
            cont.resume(Result.failure(IllegalStateException("未配置微信 AppID")))
            return@suspendCancellableCoroutine
        }

        // 2. 初始化微信 API 并检查微信是否已安装
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        if (!api.isWXAppInstalled) {
            cont.resume(Result.failure(IllegalStateException("请先安装微信")))
            return@suspendCancellableCoroutine
        }
        api.registerApp(appId)

        // 3. 设置待处理之状态与回调
        val nonce = "braneno_login_${System.currentTimeMillis()}_${SecureRandom().asKotlinRandom().nextInt(100000, 999999)}"
        PendingContinuationHolder.apply {
            // Locks on the holder so that failing the old continuation and storing the new one
            // happen as one step against other requests doing the same.
            synchronized(this) {
                // 如果存在旧的未完成授权，则视为取消
                pendingContinuation?.takeIf { it.isActive }?.resume(
                    Result.failure(IllegalStateException("微信授权已取消")),
                )
                pendingMessage = nonce
                pendingContinuation = cont
            }
        }
        // 4. 设置协程取消时自动清理状态
        cont.invokeOnCancellation { PendingContinuationHolder.clearPending(cont) }

        // 5. 发送授权请求
        val request = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = nonce
        }
        val ok = api.sendReq(request)
        if (!ok) {
            // Clears the holder before resuming here, so it no longer refers to a continuation
            // that this failure completes.
            PendingContinuationHolder.clearPending(cont)
            cont.resume(Result.failure(IllegalStateException("无法打开微信授权")))
        }
    }
}
