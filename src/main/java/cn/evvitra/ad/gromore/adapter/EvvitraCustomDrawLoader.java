/*
 * Adapts an Evvitra draw ad to the mediation SDK's custom draw loader. load requires an Activity,
 * builds a slot config from the mediation slot id, creates an EvvitraDrawAd, attaches an ad
 * listener and a video listener, and then starts the request. On load success the result is
 * wrapped in an EvvitraDrawExpressAd that carries the cpm and the bidding flag, and is reported
 * through callLoadSuccess. Later exposure, click, render, show and video events are forwarded to
 * that wrapper. The two ad fields are shared by load, the listener callbacks and onDestroy, which
 * releases and clears the EvvitraDrawAd.
 */
package cn.evvitra.ad.gromore.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.evvitra.ad.gromore.adapter.EvvitraCustomFeedLoader.EvvitraADWinPriceListener;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.draw.EvvitraDrawAd;
import cn.evvitra.ad.inland.core.draw.EvvitraDrawListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.draw.MediationCustomDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;

/**
 * Gromore 自定义渲染自渲染加载类
 */
public class EvvitraCustomDrawLoader extends MediationCustomDrawLoader {
    /**
     * Recreated on each load and cleared in onDestroy; the win-price callback checks it for null,
     * so a notice after destroy does nothing.
     */
    private EvvitraDrawAd evvitraDrawAd;
    /**
     * Null until the first load success; every forwarding callback checks it first, so events that
     * arrive earlier are dropped rather than throwing.
     */
    private EvvitraDrawExpressAd evvitraDrawExpressAd;
    /**
     * Set only when load receives an Activity and never reset in this class, so it keeps the last
     * Activity seen.
     */
    Activity activity = null;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // EvvitraDrawAd is built from an Activity, so other contexts fail the load with code -1.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            callLoadFail(-1, "EvvitraCustomDrawLoader Context parameter is not activity");
            LogEvvitraDemo.e("EvvitraCustomDrawLoader Context parameter is not activity ");
            return;
        }
        // The slot id configured on the mediation side selects the Evvitra ad slot; the other
        // settings below are the same on every load.
        String evvitraSlotID = mediationCustomServiceConfig.getADNNetworkSlotId();
        LogEvvitraDemo.e("EvvitraCustomDrawLoader load   SlotID= " + evvitraSlotID);
        EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder()
                .setSlotID(evvitraSlotID)  //广告位 ID
                .setTolerateTime(4.0f)
                .setImageScale(3)   //配置图片比例
                .setSize(600, 400)
                .build();
        evvitraDrawAd = new EvvitraDrawAd(activity, evvitraSlotConfig);
        EvvitraDrawListener evvitraDrawListener = new EvvitraDrawListener() {
            @Override
            public void onAdLoadSuccess(double cpm) {
                // The wrapper is given the cpm, whether client bidding is on, and the image width
                // and height the mediation slot accepts.
                evvitraDrawExpressAd = new EvvitraDrawExpressAd(new EvvitraADWinPriceListener() {
                    @Override
                    public void notifyWinPrice() {
                        if (evvitraDrawAd != null) {
                            // A win notice reports a price of 0.0 with OtherReason, not the cpm
                            // passed in above.
                            evvitraDrawAd.notifyWinPrice(0.0, EvvitraBidderSource.OtherReason);
                        }
                    }
                }, cpm, isClientBidding(), adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight());
                // callLoadSuccess takes a list, so the single wrapper goes into a one-element
                // list.
                ArrayList list = new ArrayList<>();
                list.add(evvitraDrawExpressAd);
                callLoadSuccess(list);
            }

            @Override
            public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                // The Evvitra error code is converted by EvvitraCustomInit.transferInt before it is
                // passed on.
                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()), evvitraAdError.getDesc());
            }

            @Override
            public void onAdExposure() {
                //广告曝光回调
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onAdExposure();
                }
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onAdClick();
                }
            }

            @Override
            public void onAdRenderSuccess(View drawView) {
                //自渲染成功回调
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onAdRenderSuccess(drawView);
                }
            }

            @Override
            public void onAdRenderFailure(EvvitraAdError error) {
                //自渲染失败回调
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onAdRenderFailure(error);
                }
            }

            @Override
            public void onAdShowFailure(EvvitraAdError error) {
                //自渲染成功后，显示失败回调
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onAdShowFailure(error);
                }
            }
        };
        // Both listeners are attached before loadAd at the end of this method, so callbacks
        // produced by the request reach them.
        evvitraDrawAd.setEvvitraDrawListener(evvitraDrawListener);

        //视频播放回调
        EvvitraNativesAdVideoListener videoListener = new EvvitraNativesAdVideoListener() {
            @Override
            public void onAdVideoPlayError(String s) {
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onAdVideoPlayError(s);
                }
            }

            @Override
            public void onProgressUpdate(int progress, int duration) {
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onProgressUpdate(progress, duration);
                }
            }

            @Override
            public void onVideoAdComplete() {
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onVideoAdComplete();
                }
            }

            @Override
            public void onVideoAdContinuePlay() {
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onVideoAdContinuePlay();
                }
            }

            @Override
            public void onVideoAdPaused() {
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onVideoAdPaused();
                }
            }

            @Override
            public void onVideoAdStartPlay() {
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onVideoAdStartPlay();
                }
            }

            @Override
            public void onVideoError(int i, int i1) {
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onVideoError(i, i1);
                }
            }

            @Override
            public void onVideoLoad() {
                if (evvitraDrawExpressAd != null) {
                    evvitraDrawExpressAd.onVideoLoad();
                }
            }
        };
        evvitraDrawAd.setAdVideoListener(videoListener);

        //开始请求广告数据
        evvitraDrawAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first; the ad is then destroyed and nulled, so the null checks
        // in the callbacks skip it.
        super.onDestroy();
        if (evvitraDrawAd != null) {
            evvitraDrawAd.destroy();
            evvitraDrawAd = null;
        }
    }

    /**
     * 返回true : 支持竞价广告
     * 返回false：不支持竞价广告
     */
    public boolean isClientBidding() {
        // Only a bidding type of 1 counts as client bidding; any other value, including 0, returns
        // false.
        return getBiddingType() == 1;
    }
}
