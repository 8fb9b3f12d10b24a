/*
 * Wraps a self-rendered feed ad from the platform SDK as a native ad that the mediation SDK can
 * render. The constructor copies the bid price, text, images, logo, source and download details
 * from the ad's material into the mediation base class once, and onDestroy releases the wrapped
 * ad. The object holds on to the wrapped ad until it is destroyed, while all other state lives in
 * the base class.
 */
package com.bririvan.sdk.adapter.gromore;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.Logger2;

import java.util.HashMap;

/**
 * Package: com.bririvan.sdk.adapter.gromore
 * Description: gromore 信息流 适配器
 */
public class GMFeedNativeAd extends MediationCustomNativeAd {
    /**
     * The wrapped ad is set in the constructor and cleared in onDestroy after it has been
     * destroyed.
     */
    public DMNativeAd sourceAd;

    public GMFeedNativeAd(DMNativeAd sourceAd, boolean isBidding) {
        this.sourceAd = sourceAd;
        // 设置：信息流广告
        setExpressAd(false);
        // 设置：竞价或普通广告
        if (isBidding) {
            // The price is read from the wrapped ad only for client bidding; otherwise no bidding
            // price is set and only an error is logged.
            long price = sourceAd.getBidPrice();
            Logger2.logInfo("GroMore-信息流->自渲染客户端竞价 : " + price);
            setBiddingPrice(price);
        } else {
            Logger2.logError("GroMore-信息流->自渲染不是客户端竞价");
        }
        // With null material the ad keeps no title, images or interaction type, and only a log
        // line records this.
        DMFeedMaterial material = sourceAd.getNativeResponse();
        if (material != null) {
            // 设置：广告标题
            setTitle(material.getTitle());
            // 设置：广告描述
            setDescription(material.getDesc());
            // 设置：动作文案
            setActionText(material.getAdWords());
            // 设置：图片模式
            if (material.getMaterialType() == 2) {
                // Material type 2 maps to image mode 3 and carries the material's image URL list;
                // every other material type gets mode -1 and no images.
                setAdImageMode(3);
                // 设置：图片素材
                setImageList(material.getImgUrlList());
            } else {
                setAdImageMode(-1);
            }
            // 设置：Logo地址
            HashMap<String, Object> mediaExtraInfo = new HashMap<>();
            // The logo URL travels through the media extra map under the key ad_logo_url.
            mediaExtraInfo.put("ad_logo_url", material.getAdLogoUrl());
            setMediaExtraInfo(mediaExtraInfo);

            // 设置：来源
            if (!TextUtils.isEmpty(material.getAdSource())) {
                setSource(material.getAdSource());
            } else {
                setSource(material.getAppName());
            }
            // 设置：交互类型
            int interactionType = material.getAdActionType();
            // Action type 1 maps to interaction type 3 and action type 2 maps to 4; any other
            // value gives -1. Only action type 2 fills in app info.
            if (interactionType == 1) {
                // 打开H5
                setInteractionType(3);
            } else if (interactionType == 2) {
                // 下载
                setInteractionType(4);
                MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
                appInfo.setAppName(material.getAppName());
                appInfo.setVersionName(material.getAppVersion());
                appInfo.setAuthorName(material.getAppDeveloper());
                appInfo.setPackageSizeBytes(material.getAppSize());
                appInfo.setPrivacyAgreement(material.getAppPrivacyUrl());
                appInfo.setPermissionsUrl(material.getAppPermissionUrl());
                appInfo.setFunctionDescUrl(material.getAppIntroductionUrl());

                HashMap<String, Object> infoExtra = new HashMap<>();
                // The package name goes into the app info's extra map under download_package_name
                // rather than into a typed field.
                infoExtra.put("download_package_name", material.getAppPackageName()); // 包名
                appInfo.setAppInfoExtra(infoExtra);
                setNativeAdAppInfo(appInfo);
            } else {
                setInteractionType(-1);
            }
        } else {
            Logger2.logInfo("GroMore自渲染信息流返回的广告数据为空");
        }
    }

    @Override
    public boolean hasDislike() {
        // Reports that this ad offers no dislike option.
        return false;
    }

    @Override
    public void onDestroy() {
        // Destroys the wrapped ad and nulls it, so a repeated call does nothing further.
        super.onDestroy();
        if (sourceAd != null) {
            sourceAd.destroy();
            sourceAd = null;
        }
    }
}
