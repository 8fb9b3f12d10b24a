// Stand-in for the bririvan SDK's GroMore feed adapter: loads a self-rendered feed ad of the slot
// through DMAdSdk and hands it to GroMore as a GMFeedNativeAd (priced when the slot bids on the client).
package com.bririvan.sdk.adapter.gromore;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Collections;

public class GMFeedNativeLoader extends MediationCustomNativeLoader {
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        if (serviceConfig == null || TextUtils.isEmpty(serviceConfig.getADNNetworkSlotId())) {
            callLoadFail(-1, "广告位Id获取失败");
            return;
        }
        DMAdConfig config = new DMAdConfig()
                .setRequestId(adSlot != null ? adSlot.getMediaExtra() : "")
                .setCodeId(serviceConfig.getADNNetworkSlotId());
        DMAdSdk.getInstance().loadFeedNativeAd(context, config, new DMLoadNativeAdListener() {
            @Override
            public void onSuccess(DMNativeAd ad) {
                callLoadSuccess(Collections.singletonList(new GMFeedNativeAd(ad, isClientBidding())));
            }

            @Override
            public void onFailed(int code, String message) {
                callLoadFail(code, message);
            }
        });
    }
}
