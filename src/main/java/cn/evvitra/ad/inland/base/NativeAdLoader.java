/*
 * Starts native ad loads and keeps only the latest request in loader. loadAd first checks the
 * config and reports any problem to the bidding listener. Otherwise it cancels the earlier
 * request's download helper, then builds and starts a new NativeAdRequest. Exceptions raised along
 * the way are sent to the SDK manager, not to the listener.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 原生广告加载器
 */
public final class NativeAdLoader {

    public final Context context;
    public NativeAdRequest loader;
    public EvvitraAdapterADConfig adConfig;

    /**
     * 构造器
     */
    public NativeAdLoader(Context context, EvvitraAdapterADConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    /**
     * 加载广告
     *
     * @param evvitraLoadListener            加载监听
     */
    public void loadAd(EvvitraBiddingLoadListener evvitraLoadListener) {
        try {
            LogEvvitra.e("EvvitraCustomNativeAd loadAd");
            // A null config fails at once with the code and message of CONFIG_NULL; if the
            // listener is also null, the failure is silent.
            if (adConfig == null) {
                LogEvvitra.e("EvvitraCustomNativeAd loadAd: evvitraAdapterADConfig is null");
                if (evvitraLoadListener != null) {
                    evvitraLoadListener.onAdLoadFailure(AdRenderRequest.CONFIG_NULL.code,
                            AdRenderRequest.CONFIG_NULL.message);
                }
                return;
            }
            //判断各类参数是否合法
            AdRenderRequest error = ComposableContentLambda.validateConfig(adConfig);

            // A non-null result from validateConfig supplies the code and message for the
            // listener, and no request is built.
            if (error != null) {
                if (evvitraLoadListener != null) {
                    evvitraLoadListener.onAdLoadFailure(error.code, error.message);
                }
                return;
            }

            // Cancelling and clearing the previous request's progress helper stops the old
            // download from running alongside the new one. A failure here is reported but does not
            // stop the new load.
            if (loader != null) {
                try {
                    DownloadHelper progress = loader.progress;
                    if (progress != null) {
                        progress.cancel();
                        loader.progress = null;
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            loader = new NativeAdRequest(context, adConfig);
            // The listener is set before start, so the request has it for any result it produces.
            loader.listener = evvitraLoadListener;
            loader.start();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
