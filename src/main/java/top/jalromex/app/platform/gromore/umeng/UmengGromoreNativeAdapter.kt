/*
 * Loads a Umeng feed ad for a GroMore native slot and returns it to GroMore wrapped as a single
 * UmengNativeAd. A blank slot id or a Umeng load failure is reported as a load failure instead.
 */
package top.jalromex.app.platform.gromore.umeng

import android.content.Context
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.umeng.union.UMNativeAD
import com.umeng.union.UMUnionSdk
import com.umeng.union.api.UMUnionApi
import braneno.ads.app.platform.PlatformSetup

/**
 * 信息流广告加载成功后包装成 UmengNativeAd 交给 GroMore。
 */
class UmengGromoreNativeAdapter : MediationCustomNativeLoader() {
    /**
     * No extra method codes are handled; every call returns null.
     */
    override fun <T> callMethod(methodCode: Int, paramsVs: ValueSet?, callMethodCls: Class<T>?): T? = null

    override fun load(
        context: Context,
        slot: AdSlot,
        serviceConfig: MediationCustomServiceConfig,
    ) {
        PlatformSetup.ensureInitialized()
        // A null slot id becomes empty, so the blank check below covers null, empty and
        // whitespace-only ids.
        val slotId = serviceConfig.adnNetworkSlotId.orEmpty()
        if (slotId.isBlank()) {
            callLoadFail(10001, "empty umeng native slot id")
            return
        }

        val config = buildConfig(slotId, slot)
        UMUnionSdk.loadFeedAd(
            config,
            object : UMUnionApi.AdLoadListener<UMNativeAD> {
                override fun onSuccess(type: UMUnionApi.AdType, ad: UMNativeAD) {
                    // The wrapper receives the application context, and the list always holds
                    // exactly one ad.
                    callLoadSuccess(listOf(UmengNativeAd(context.applicationContext, ad)))
                }

                override fun onFailure(type: UMUnionApi.AdType, message: String?) {
                    callLoadFail(10002, message.orEmpty())
                }
            },
        )
    }
}
