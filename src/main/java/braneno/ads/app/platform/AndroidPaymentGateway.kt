/*
 * Starts a WeChat app payment from the activity currently tracked in the foreground. It also
 * reports whether WeChat is installed before payment is offered. startPayment reads the signed
 * prepay fields from the request's extra map, creates and registers a WeChat API for the given app
 * id, then hands everything to startWechatPayment. Any exception thrown on that path becomes a
 * failed Result. wechatUnavailableMessage returns null when payment can go ahead, otherwise a
 * user-facing Chinese message.
 */
package braneno.ads.app.platform

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import foreground.ActivityTracker
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AndroidPaymentGateway : PaymentGateway, PlatformHandle {
    override val channel: PaymentChannel = PaymentChannel.Official

    override suspend fun startPayment(request: PaymentRequest): Result<PaymentReceipt> = runCatching {
        // The prepay parameters come from the server's prepay answer, carried in request.extra.
        val activity = ActivityTracker.weakContext?.get() as Activity? ?: error("当前页面不可用，请稍后重试")
        val params = request.extra
        // A missing key becomes an empty string here rather than throwing, and the same holds for
        // every prepay field below.
        val appId = params["app_id"].orEmpty()
        val api = WXAPIFactory.createWXAPI(activity, appId, true).apply { registerApp(appId) }
        startWechatPayment(
            request = request,
            prepayId = params["prepay_id"].orEmpty(),
            api = api,
            partnerId = params["partner_id"].orEmpty(),
            appId = appId,
            packageValue = params["package_value"].orEmpty(),
            nonceStr = params["nonce_str"].orEmpty(),
            timeStamp = params["time_stamp"].orEmpty(),
            sign = params["sign"].orEmpty(),
        )
    }

    override fun wechatUnavailableMessage(): String? {
        val activity = ActivityTracker.weakContext?.get() as Activity? ?: return "当前页面不可用，请稍后重试"
        // Any failure of the lookup, including the package not being found, counts as not
        // installed.
        val installed = runCatching {
            // API 33 adds the PackageInfoFlags overload; older levels use the int-flags call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.packageManager.getPackageInfo("com.tencent.mm", PackageManager.PackageInfoFlags.of(0L))
            } else {
                @Suppress("DEPRECATION")
                activity.packageManager.getPackageInfo("com.tencent.mm", 0)
            }
            true
        }.getOrDefault(false)
        return if (installed) null else "请先安装微信后再开通会员"
    }
}
