/*
 * Adapts the Evvitra feed SDK to the GroMore custom native loader. load picks a path from the
 * inherited isNativeAd and isExpressRender flags. It requests either a self-rendered ad through
 * EvvitraNativeAd.fetchFeedsAd or a template ad through an EvvitraFeedAd instance. Both paths end
 * in the inherited callLoadSuccess with a one-element list wrapping the result, or in callLoadFail
 * with the SDK error code converted by EvvitraCustomInit.transferInt. On the template path the
 * loader keeps the EvvitraFeedAd and the EvvitraFeedExpressAd in fields, so later SDK callbacks
 * can be forwarded to the wrapper and onDestroy can release the ad.
 */
package cn.evvitra.ad.gromore.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.feed.EvvitraFeedAd;
import cn.evvitra.ad.inland.core.feed.EvvitraFeedListener;
import cn.evvitra.ad.inland.core.natives.EvvitraNativeADListener;
import cn.evvitra.ad.inland.core.natives.EvvitraNativeAd;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;

/**
 * 聚合_feed
 */
@SuppressWarnings("ALL")
public class EvvitraCustomFeedLoader extends MediationCustomNativeLoader {
    /**
     * Set only on the template path and kept so onDestroy can release it and the win-price
     * callback can reach it; null before load and after onDestroy.
     */
    EvvitraFeedAd evvitraFeedAd = null;
    /**
     * Created in the template listener's onAdLoadSuccess; until then the render, exposure, click
     * and close callbacks find it null and only log.
     */
    EvvitraFeedExpressAd evvitraFeedExpressAd = null;

    //竞价结果回调
    public interface EvvitraADWinPriceListener {
        void notifyWinPrice();
    }

    //是否客户端竞价
    public boolean isClientBidding() {
        int bidType = getBiddingType();
        boolean isClientB = (bidType == 1);
        return isClientB;
    }

    //竞价结果返回
    private double bidPrice = 0d;
    //广告渲染成功标记
    private boolean isAdLoaded = false;
    Activity activity = null;

    /**
     * Static accessors over the given loader's private fields, used from the anonymous listeners
     * through EvvitraCustomFeedLoader.this; passing a null loader throws NullPointerException.
     */
    public static double getBidPrice(EvvitraCustomFeedLoader loader) {
        return loader.bidPrice;
    }

    public static void setBidPrice(EvvitraCustomFeedLoader loader, double bidPrice) {
        loader.bidPrice = bidPrice;
    }

    public static void setAdLoaded(EvvitraCustomFeedLoader loader) {
        loader.isAdLoaded = true;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Both ad paths need an Activity, so any other Context ends the load with code -1 before
        // the slot ID is read.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        //不是Activity
        if (activity == null) {
            callLoadFail(-1, "EvvitraCustomFeedLoader " + "Context parameter is not activity");
            LogEvvitraDemo.e("EvvitraCustomFeedLoader Context parameter is not activity ");
            return;
        }
        String vlSlotId = serviceConfig.getADNNetworkSlotId();
        LogEvvitraDemo.e("EvvitraCustomFeedLoader load   SlotID= " + vlSlotId);
        //如果传入的是NATIVE
        if (isNativeAd()) {
            //自渲染
            LogEvvitraDemo.e("-EvvitraCustomFeedLoader--" + "Native自渲染");
            // The self-rendered request has its own builder values (tolerate time 20, size 300 by
            // 200, image scale 3), separate from those of the template path below.
            EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder()
                    .setSlotID(vlSlotId)
                    .setTolerateTime(20)
                    .setSize(300, 200)
                    .setImageScale(3)
                    .build();
            EvvitraNativeAd.fetchFeedsAd(activity, evvitraSlotConfig, new EvvitraNativeADListener() {
                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {
                    // Success is reported only when the advert and its ad data are both present; a
                    // null advert or null data becomes a load failure with code -1 instead.
                    if (activity != null && evvitraNativeAdvert != null && evvitraNativeAdvert.getEvvitraNativeAdData() != null) {
                        LogEvvitraDemo.e("EvvitraCustomFeedLoader  isClientBidding()=" + isClientBidding()
                                + "price=" + evvitraNativeAdvert.getEvvitraNativeAdData().getPrice());
                        ArrayList mediationNativeManagers = new ArrayList<>();
                        //bidType 是否客户端竞价，1 为客户端竞价
                        EvvitraFeedNativeAd evvitraFeedNativeAd = new EvvitraFeedNativeAd(activity, evvitraNativeAdvert, isClientBidding());
                        mediationNativeManagers.add(evvitraFeedNativeAd);
                        callLoadSuccess(mediationNativeManagers);
                    } else {
                        LogEvvitraDemo.e("EvvitraCustomFeedLoader  EvvitraNativeAdvert  is null :");
                        callLoadFail(-1, "EvvitraNativeAdvert  is null");
                    }
                }

                @Override
                public void onAdLoadFailure(EvvitraAdError e) {
                    LogEvvitraDemo.e("EvvitraCustomFeedLoader  EvvitraNativeAd  onAdLoadFailure:" + e.getFullErrorInfo());
                    // transferInt turns a non-numeric error code into 0, e.g. "abc" gives 0 while
                    // "4001" gives 4001.
                    callLoadFail(EvvitraCustomInit.transferInt(e.getCode()), e.getDesc());
                }
            });
            // Returning here keeps a request flagged as both native and express from also starting
            // the template load.
            return;
        }
        //模板渲染，结果返回
        if (isExpressRender()) {
            LogEvvitraDemo.e("-EvvitraCustomFeedLoader-" + "模板渲染");
            EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder()
                    .setSlotID(vlSlotId)
                    .setTolerateTime(5)
                    .setImageScale(1)
                    .setSize(600f, 400f)
                    .build();
            evvitraFeedAd = new EvvitraFeedAd(activity, evvitraSlotConfig);
            // The listener is attached before loadAd so the load callbacks have a receiver.
            setFeedAdListener();
            evvitraFeedAd.loadAd();
            return;
        }
        //其他类型
        LogEvvitraDemo.e("-EvvitraCustomFeedLoader--" + "其他类型");
    }

    //数据回调监听
    private void setFeedAdListener() {
        // Load success reports the ad to GroMore at once with its price, while the later render,
        // exposure, click and close callbacks are forwarded to the EvvitraFeedExpressAd built at
        // that point.
        evvitraFeedAd.setEvvitraFeedListener(new EvvitraFeedListener() {
            //广告加载成功，返回价格
            @Override
            public void onAdLoadSuccess(double costPrice) {
                LogEvvitraDemo.e(" EvvitraCustomFeedLoader onAdLoadSuccess  " + costPrice);
                //价格返回
                EvvitraCustomFeedLoader.setBidPrice(EvvitraCustomFeedLoader.this, costPrice);
                ArrayList mediationViewBinders = new ArrayList<>();
                // The price is stored first and read back through getBidPrice, so the wrapper
                // receives the same costPrice; its win callback reports to the SDK with price 0
                // and EvvitraBidderSource.OtherReason.
                evvitraFeedExpressAd = new EvvitraFeedExpressAd(new EvvitraADWinPriceListener() {
                    @Override
                    public void notifyWinPrice() {
                        if (evvitraFeedAd != null) {
                            evvitraFeedAd.notifyWinPrice(0, EvvitraBidderSource.OtherReason);
                        }
                    }
                }, EvvitraCustomFeedLoader.getBidPrice(EvvitraCustomFeedLoader.this),isClientBidding());
                mediationViewBinders.add(evvitraFeedExpressAd);
                // Load success is signalled here, before onAdRenderSuccess delivers the rendered
                // view to the wrapper.
                callLoadSuccess(mediationViewBinders);
            }

            //广告加载失败
            @Override
            public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("EvvitraCustomFeedLoader   onAdLoadFailure:" + evvitraAdError.getFullErrorInfo());

                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()), evvitraAdError.getDesc());

            }

            //广告渲染成功
            @Override
            public void onAdRenderSuccess(View view) {
                LogEvvitraDemo.e("EvvitraCustomFeedLoader  onAdRenderSuccess "+isClientBidding()+" bidPrice="+EvvitraCustomFeedLoader.getBidPrice(EvvitraCustomFeedLoader.this));
                // The render flag is set on this loader before the view is handed to the wrapper.
                EvvitraCustomFeedLoader.setAdLoaded(EvvitraCustomFeedLoader.this);
                if (evvitraFeedExpressAd != null) {
                    evvitraFeedExpressAd.onAdRenderSuccess(view);
                }
            }

            @Override
            public void onAdShowFailure(EvvitraAdError evvitraAdError) {
                // Show failures are only logged; nothing is forwarded to the wrapper or to
                // GroMore.
                LogEvvitraDemo.e("EvvitraCustomFeedLoader  onAdShowFailure ");
            }

            @Override
            public void onAdExposure() {
                LogEvvitraDemo.e("EvvitraCustomFeedLoader  onAdExposure ");
                if (evvitraFeedExpressAd != null) {
                    evvitraFeedExpressAd.onAdExposure();
                }
            }

            @Override
            public void onAdClick() {
                LogEvvitraDemo.e("EvvitraCustomFeedLoader  onAdClick ");
                if (evvitraFeedExpressAd != null) {
                    evvitraFeedExpressAd.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                LogEvvitraDemo.e("EvvitraCustomFeedLoader  onAdClose ");
                if (evvitraFeedExpressAd != null) {
                    evvitraFeedExpressAd.onAdClose();
                }
            }

            @Override
            public void onAdRenderFailure(EvvitraAdError evvitraAdError) {
                LogEvvitraDemo.e("EvvitraCustomFeedLoader  onAdRenderFailure " + evvitraAdError.getFullErrorInfo());
                // A render failure goes through the same callLoadFail path as a load failure, with
                // the code converted by transferInt.
                callLoadFail(EvvitraCustomInit.transferInt(evvitraAdError.getCode()), evvitraAdError.getDesc());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy makes a repeated onDestroy a no-op and keeps the
        // win-price callback from reaching a destroyed ad.
        if (evvitraFeedAd != null) {
            evvitraFeedAd.destroy();
            evvitraFeedAd = null;
        }
    }
}
