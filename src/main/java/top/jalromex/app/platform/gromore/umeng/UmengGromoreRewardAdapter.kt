/*
 * Bridges Umeng rewarded video into GroMore. load requests a Umeng reward ad, keeps it in
 * rewardAd, wires its events to GroMore's callbacks and reports success, with eCPM when known.
 * GroMore then polls isReadyCondition and calls showAd to play the stored ad, and onDestroy
 * releases it. Reward amount and name come from the AdSlot, while the verify flag and extras come
 * from Umeng.
 */
package top.jalromex.app.platform.gromore.umeng

import android.app.Activity
import android.content.Context
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.umeng.union.UMRewardAD
import com.umeng.union.UMUnionSdk
import com.umeng.union.api.UMUnionApi
import braneno.ads.app.platform.PlatformSetup

/**
 * 激励视频适配器只负责 load 与 show，
 * 展示、点击、关闭、奖励等结果都通过回调交回 GroMore。
 */
class UmengGromoreRewardAdapter : MediationCustomRewardVideoLoader() {
    /**
     * Set only when a load succeeds and cleared in onDestroy. Before that, showAd does nothing and
     * readiness reports NOT_READY.
     */
    private var rewardAd: UMRewardAD? = null

    override fun <T> callMethod(methodCode: Int, paramsVs: ValueSet?, callMethodCls: Class<T>?): T? = null

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // Checks run in order: a missing or not-ready ad is NOT_READY, a ready but invalid ad is
        // EXPIRED, and only a ready and valid ad is READY.
        return when {
            rewardAd == null -> MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            !rewardAd!!.isReady -> MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            !rewardAd!!.isValid -> MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED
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
            callLoadFail(10001, "empty umeng reward slot id")
            return
        }

        val config = buildConfig(slotId, slot)
        UMUnionSdk.loadRewardAd(
            config,
            object : UMUnionApi.AdLoadListener<UMRewardAD> {
                override fun onSuccess(type: UMUnionApi.AdType, ad: UMRewardAD) {
                    // Stored before callLoadSuccess, so isReadyCondition and showAd already see
                    // the ad once GroMore is told the load succeeded.
                    rewardAd = ad
                    ad.setAdEventListener(object : UMUnionApi.RewardAdListener {
                        override fun onExposed() {
                            callRewardVideoAdShow()
                        }

                        override fun onClicked(view: android.view.View?) {
                            callRewardVideoAdClick()
                        }

                        override fun onDismissed() {
                            callRewardVideoAdClosed()
                        }

                        override fun onError(errorCode: Int, message: String?) {
                            callRewardVideoError()
                        }

                        override fun onReward(verify: Boolean, extras: Map<String, Any>?) {
                            // Null extras become an empty map, and a null reward name becomes an
                            // empty string.
                            callRewardVideoRewardVerify(
                                SimpleRewardItem(verify, slot.rewardAmount.toFloat(), slot.rewardName.orEmpty(), extras.orEmpty()),
                            )
                        }
                    })
                    // A non-positive eCPM counts as unknown. For example, ecpm 0 reports success
                    // without a price, while ecpm 150 reports 150.0.
                    val eCPM = ad.ecpm.takeIf { it > 0 }?.toDouble()
                    if (eCPM != null) callLoadSuccess(eCPM) else callLoadSuccess()
                }

                override fun onFailure(type: UMUnionApi.AdType, message: String?) {
                    callLoadFail(10002, message.orEmpty())
                }
            },
        )
    }

    override fun showAd(activity: Activity) {
        rewardAd?.show()
    }

    override fun onDestroy() {
        rewardAd?.destroy()
        rewardAd = null
        super.onDestroy()
    }
}
