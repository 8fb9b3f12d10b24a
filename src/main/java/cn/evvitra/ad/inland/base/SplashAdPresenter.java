/*
 * Drives one splash ad from loading through display to teardown. The constructor keeps the context
 * weakly along with the ad config. load() adjusts the image scale for the short-video template and
 * hands the data to an AdRenderer, whose RenderCallback fills adView. show() attaches that view to
 * a container, and release() dismantles everything. The public fields are the state shared with
 * RenderCallback, ClickExposureListener and the background tasks; failures at show time reach the
 * bidding listener as error codes.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.handle.EvvitraBaseParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.lang.ref.WeakReference;

/**
 * 开屏广告presenter
 */
public final class SplashAdPresenter extends BaseAdPresenter {

    public boolean stateFlag = false;
    public long exposureTime;
    public long renderSuccessTime;

    public int pendingWidth;
    public int pendingHeight;
    public SplashAdView adView;
    /**
     * Held weakly so the presenter does not keep the context alive; every user has to cope with
     * get() returning null.
     */
    public WeakReference<Context> contextRef;
    public AdRenderer renderer;
    public EvvitraAdapterADConfig adConfig; // 请求加载 相关配置信息

    public EvvitraCustomParseAdData adData; // 广告数据

    public EvvitraBaseParameterReplace parameterReplace;
    public SplashHolder timerHolder;
    public EvvitraBiddingActionListener biddingListener;

    /**
     * Tears down in order: renderer, ad data, view, countdown timer, then the bidding listener;
     * each step is skipped when its field is already null.
     */
    public final void release() {
        try {
            if (renderer != null) {
                renderer.destroy();
                renderer = null;
            }
            if (adData != null) {
                adData = null;
            }
            if (adView != null) {
                // 销毁自定义视图（如果有的话）
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adView.destroy();
                            adView.removeAllViews();
                            adView = null;
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }
                });
            }
            if (timerHolder != null) {
                // Timer cancellation has its own catch, so a failure there still lets timerHolder
                // and biddingListener be cleared.
                try {
                    CountDownTimer countDownTimer = timerHolder.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        timerHolder.countDownTimer = null;
                    }
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                }
                timerHolder = null;
            }
            biddingListener = null;
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    public final void show(Context context, ViewGroup container) {
        try {
            // Each missing input gets its own error: a null context reports
            // OTHER_AD_SHOW_ACTIVITY_ERROR and a null container OTHER_AD_SHOW_VIEW_ERROR. A null
            // adView, because rendering has not succeeded or release has run, reports
            // OTHER_AD_IS_DESTROY.
            if (context == null) {
                if (biddingListener != null) {
                    EvvitraAdBaseError error = EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR;
                    biddingListener.onAdShowFailure(error.getErrorCode(), error.getErrorMessage());
                }
                return;
            }
            if (container == null) {
                if (biddingListener != null) {
                    EvvitraAdBaseError error = EvvitraAdBaseError.OTHER_AD_SHOW_VIEW_ERROR;
                    biddingListener.onAdShowFailure(error.getErrorCode(), error.getErrorMessage());
                }
                return;
            }
            if (adView != null) {
                adView.setExposureActivity(context);
                // A view can have only one parent, so it is detached from any earlier container
                // before being added here.
                ViewUtil.removeFromParent(adView);
                container.removeAllViews();
                // -1 is MATCH_PARENT for both width and height, so the ad fills the container.
                container.addView(adView, -1, -1);
            } else {
                if (biddingListener != null) {
                    EvvitraAdBaseError error = EvvitraAdBaseError.OTHER_AD_IS_DESTROY;
                    biddingListener.onAdShowFailure(error.getErrorCode(), error.getErrorMessage());
                }
            }
        } catch (Throwable throwable) {
            // Any exception while attaching is reported and then also surfaced to the listener as
            // a show failure.
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            if (biddingListener != null) {
                EvvitraAdBaseError error = EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR;
                biddingListener.onAdShowFailure(error.getErrorCode(), error.getErrorMessage());
            }
        }
    }

    public SplashAdPresenter(Context context, EvvitraAdapterADConfig adConfig) {
        try {
            this.contextRef = new WeakReference<>(context);
            this.adConfig = adConfig;
            // Created up front so release() has a holder whose countdown timer it can cancel.
            timerHolder = new SplashHolder();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    public final void load(EvvitraCustomParseAdData adData) {
        try {
            //解析模版
            EvvitraServiceConfig.DataBean.TemplatesBean templates = TemplateResolver.getTemplates(adConfig);
            if (templates != null) {
                EvvitraServiceConfig.DataBean.TemplatesBean.MainBean main = templates.getMain();
                if (main != null) {
                    // Only OPEN_P_MAIN_SHORT changes the config; other styles go on to rendering
                    // unchanged.
                    switch (main.getStyle()) {
                        case "OPEN_P_MAIN_SHORT":
                            //短视频开屏  短视频方位
                            if (adConfig != null && adData != null) {
                                // Landscape media gets scale 4 and anything else gets scale 5:
                                // 1920x1080 gives 4, while 1080x1920 or a square 720x720 gives 5.
                                if (adData.getWidth() > adData.getHeight()) {
                                    adConfig.setImageScale(4);
                                } else {
                                    adConfig.setImageScale(5);
                                }
                            }
                            break;
                    }
                }
            }
            // Rendering runs whether or not a template was found; the callback receives the adData
            // argument, which this method does not store in the adData field.
            renderer = new AdRenderer(this.contextRef.get(), new RenderCallback(SplashAdPresenter.this,adData));
            renderer.render(adData, adConfig);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * 设置上报物料信息
     */
    public final void reportMaterial() {
        // The bean is filled from the adData field and stored on adConfig; when adData is null
        // nothing is stored. Creating the bean sits outside the try block.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (adData != null) {
                // String concatenation turns the numeric bid price into text.
                evvitraReportMaterialBean.setS_price(adData.getBidPrice() + "");
                evvitraReportMaterialBean.setTitle(adData.getTitle());
                evvitraReportMaterialBean.setDescripition(adData.getDes());
                evvitraReportMaterialBean.setImg_url(adData.getImageUrl());
                evvitraReportMaterialBean.setVideo_url(adData.getVideoUrl());
                if (adData.getBidBean() != null) {
                    evvitraReportMaterialBean.setPackage_name(adData.getBidBean().getPkgname());
                    evvitraReportMaterialBean.setLandingpage_url(adData.getBidBean().getLdp());
                    evvitraReportMaterialBean.setDeeplink_url(adData.getBidBean().getDeeplink());
                    evvitraReportMaterialBean.setMarket_url(adData.getBidBean().getMarketurl());
                    //下载类型的广告，默认下载地址为落地页
                    if (adData.isIs_download()) {
                        evvitraReportMaterialBean.setDownload_url(adData.getBidBean().getLdp());
                    }

                }
                //组图url
                evvitraReportMaterialBean.setMultiPicUrls(adData.getImageBeanList());
                if (adConfig != null) {
                    adConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
                    // Stamps the material creation time on the config; the click and exposure
                    // reports later pass adConfig.getCaseCreateTimedue() along with their data.
                    adConfig.setCaseCreateTime();
                    adConfig.setShowcase_duration(adData.getShowcase_duration());
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }
}
