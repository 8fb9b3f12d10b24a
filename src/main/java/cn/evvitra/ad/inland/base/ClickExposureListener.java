/*
 * Handles click and exposure events for a rendered splash ad and reports each kind through
 * ClickUrlBuilder at most once per presenter, while still forwarding every event to the bidding
 * listener. It reads and writes the presenter's clicked, exposed, exposureTime and
 * renderSuccessTime fields, so a click that arrives before any exposure passes an exposureTime
 * that is still 0. The ad config decides whether the material is still valid, and so which report
 * variant is sent.
 */
package cn.evvitra.ad.inland.base;

import android.text.TextUtils;

import cn.evvitra.ad.inland.ad.config.EvvitraCustomAdActiveType;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.EvvitraAdStrategyUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * describe：点击曝光监听
 */
public final class ClickExposureListener implements ImpressionTracker {

    public final RenderCallback renderCallback;

    public ClickExposureListener(RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    /**
     * 广告点击事件
     */
    @Override
    public final void onAdClick(EvvitraADClickType evvitraADClickType) {
        try {
            if (evvitraADClickType != null) {
                // Tells the click type whether a click was already reported; the flag is read
                // here, before it is set further down.
                evvitraADClickType.setReadyClick(renderCallback.presenter.clicked);
            }
            if (renderCallback.presenter.adConfig != null) {
                renderCallback.presenter.adConfig.setEvvitraADClickType(evvitraADClickType);
            }
            // 避免重复上报
            if (!renderCallback.presenter.clicked) {
                if (evvitraADClickType.getEvvitraBaseParameterReplace() != null) {
                    // Hands the recorded exposure and render-success times to the parameter
                    // replacer before any click URL is reported.
                    evvitraADClickType.getEvvitraBaseParameterReplace().handleExposureParameter(renderCallback.presenter.exposureTime);
                    evvitraADClickType.getEvvitraBaseParameterReplace().handleRenderSuccessParameter(renderCallback.presenter.renderSuccessTime);
                }
                if (renderCallback.presenter.adConfig != null) {
                    // While the material is valid, the regular click report goes out, plus a
                    // deeplink report when the click target equals the deeplink enum name;
                    // otherwise only the expired-click report is sent.
                    if (renderCallback.presenter.adConfig.isClickReportAndCaback()) {
                        ClickUrlBuilder.reportClick(renderCallback.presenter.adData, evvitraADClickType, renderCallback.presenter.adConfig.getCaseCreateTimedue());
                        if (TextUtils.equals(EvvitraCustomAdActiveType.EvvitraCustomTarget.deeplink.toString(), evvitraADClickType.getTarget())) {
                            ClickUrlBuilder.reportDeeplinkClick(renderCallback.presenter.adData, evvitraADClickType, renderCallback.presenter.adConfig.getCaseCreateTimedue());
                        }
                    } else {
                        LogEvvitra.e("素材: ---素材已过期--不进行ADX打点---------");
                        ClickUrlBuilder.reportExpiredClick(renderCallback.presenter.adData, renderCallback.presenter.adConfig.getCaseCreateTimedue());
                    }
                }
                // Set even when adConfig is null, so a missing config still suppresses reports for
                // later clicks.
                renderCallback.presenter.clicked = true;
                // Clicks on the default ad strategy are not recorded against the tag id.
                if (renderCallback.presenter.adConfig != null && !evvitraADClickType.isDefaultAdStrategy()) {
                    EvvitraAdStrategyUtils.getInstance().recordClick(renderCallback.presenter.adConfig.getAdxTagId());
                }
            }
            if (renderCallback.presenter.biddingListener != null) {
                renderCallback.presenter.biddingListener.onAdClick();
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * 广告曝光回调
     */
    @Override
    public final void onAdExposure() {
        try {
            //避免重复上报
            if (!renderCallback.presenter.exposed) {
                // Captured once, at the first exposure; the exposure report and the later click
                // reports both use this time.
                renderCallback.presenter.exposureTime = System.currentTimeMillis();
                if (renderCallback.presenter.adConfig != null) {
                    // caseShowIs_due returning true means the material has expired, so the
                    // expired-exposure report replaces the normal one.
                    if (!renderCallback.presenter.adConfig.caseShowIs_due()) {
                        ClickUrlBuilder.reportExposure(renderCallback.presenter.adData, renderCallback.presenter.adView, renderCallback.presenter.exposureTime, renderCallback.presenter.renderSuccessTime, renderCallback.presenter.adConfig.getCaseCreateTimedue());
                    } else {
                        LogEvvitra.e("素材: ---素材已过期--不进行ADX打点---------");
                        ClickUrlBuilder.reportExpiredExposure(renderCallback.presenter.adData, renderCallback.presenter.adView, renderCallback.presenter.exposureTime, renderCallback.presenter.renderSuccessTime, renderCallback.presenter.adConfig.getCaseCreateTimedue());
                    }
                }
                renderCallback.presenter.exposed = true;
            }
            if (renderCallback.presenter.biddingListener != null) {
                renderCallback.presenter.biddingListener.onAdExposure();
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }
}
