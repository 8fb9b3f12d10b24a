/*
 * Initializes the Umeng SDK when GroMore starts this custom network, running the platform setup
 * first, and reports the network SDK version string to GroMore.
 */
package top.jalromex.app.platform.gromore.umeng

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.umeng.union.UMUnionSdk
import braneno.ads.app.platform.PlatformSetup

/** GroMore 自定义 ADN 的初始化入口。 */
class UmengGromoreInitAdapter : MediationCustomInitLoader() {
    override fun initializeADN(
        context: Context,
        customInitConfig: MediationCustomInitConfig,
        mediationPrivateInfo: Map<String, Any>?,
    ) {
        // 初始化出错时忽略异常，仍然回调初始化成功。
        runCatching {
            // Both calls share one runCatching, so if platform setup throws, UMUnionSdk.init is
            // skipped.
            PlatformSetup.ensureInitialized()
            // Passing the application context keeps an Activity from being handed to the SDK.
            UMUnionSdk.init(context.applicationContext)
        }
        callInitSuccess()
    }

    override fun getNetworkSdkVersion(): String = "3.6.0"
}
