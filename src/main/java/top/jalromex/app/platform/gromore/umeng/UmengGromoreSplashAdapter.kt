/*
 * Bridges Umeng splash ads into GroMore. load requests a Umeng splash ad, stores it in splashAd,
 * forwards exposure, click and dismissal to GroMore, and reports success with eCPM when positive.
 * GroMore checks readiness through isReadyCondition, then passes its container to showAd so the
 * stored ad renders into it. onDestroy destroys the ad and clears the reference.
 */
package top.jalromex.app.platform.gromore.umeng

import android.content.Context
import android.view.ViewGroup
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.umeng.union.UMSplashAD
import com.umeng.union.UMUnionSdk
import com.umeng.union.api.UMUnionApi
import braneno.ads.app.platform.PlatformSetup

/** 开屏广告容器由上层提供，这里只做“拿到广告 -> 挂载到容器”的最小桥接。 */
class UmengGromoreSplashAdapter : MediationCustomSplashLoader() {
    /**
     * Null until a load succeeds and again after onDestroy. While it is null, showAd does nothing.
     */
    private var splashAd: UMSplashAD? = null

    override fun <T> callMethod(methodCode: Int, paramsVs: ValueSet?, callMethodCls: Class<T>?): T? = null

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // Not-ready takes precedence over expired: an ad that is neither ready nor valid reports
        // NOT_READY, because the isReady check comes first.
        return when {
            splashAd == null -> MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            !splashAd!!.isReady -> MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            !splashAd!!.isValid -> MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED
            else -> MediationConstant.AdIsReadyStatus.AD_IS_READY
        }
    }

    override fun load(
        context: Context,
        slot: AdSlot,
        serviceConfig: MediationCustomServiceConfig,
    ) {
        PlatformSetup.ensureInitialized()
        val slotId = serviceConfig.adnNetworkSlotId.orEmpty()
        if (slotId.isBlank()) {
            callLoadFail(10001, "empty umeng splash slot id")
            return
        }

        val config = buildConfig(slotId, slot)
        UMUnionSdk.loadSplashAd(
            config,
            object : UMUnionApi.AdLoadListener<UMSplashAD> {
                override fun onSuccess(type: UMUnionApi.AdType, ad: UMSplashAD) {
                    // Kept before success is reported, so readiness checks and showAd can reach
                    // the ad as soon as GroMore learns of it.
                    splashAd = ad
                    ad.setAdEventListener(object : UMUnionApi.SplashAdListener {
                        override fun onExposed() {
                            callSplashAdShow()
                        }

                        override fun onClicked(view: android.view.View?) {
                            callSplashAdClicked()
                        }

                        override fun onDismissed() {
                            callSplashAdDismiss()
                        }

                        override fun onError(errorCode: Int, message: String?) {
                            // A display error comes after load success, and GroMore's splash loader
                            // has no show-failure call: the splash is ended as dismissed.
                            callSplashAdDismiss()
                        }
                    })
                    // Only a positive eCPM is passed on. For example, 0 gives a plain success,
                    // while 80 gives callLoadSuccess(80.0).
                    val eCPM = ad.ecpm.takeIf { it > 0 }?.toDouble()
                    if (eCPM != null) callLoadSuccess(eCPM) else callLoadSuccess()
                }

                override fun onFailure(type: UMUnionApi.AdType, message: String?) {
                    callLoadFail(10002, message.orEmpty())
                }
            },
            3500,
        )
    }

    override fun showAd(container: ViewGroup) {
        splashAd?.show(container)
    }

    override fun onDestroy() {
        // The Umeng ad is destroyed before the reference is dropped, and then the base loader runs
        // its own cleanup.
        splashAd?.destroy()
        splashAd = null
        super.onDestroy()
    }
}
