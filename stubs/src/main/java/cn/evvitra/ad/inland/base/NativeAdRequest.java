// Stand-in for the ad SDK's native ad request: answers its listener on the main thread with the ad the
// stand-ins serve, at its bid price.
package cn.evvitra.ad.inland.base;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.core.config.EvvitraPlainAd;

public class NativeAdRequest {
    public final Context context;
    public final EvvitraAdapterADConfig config;
    public EvvitraBiddingLoadListener listener;
    public DownloadHelper progress;

    public NativeAdRequest(Context context, EvvitraAdapterADConfig config) {
        this.context = context;
        this.config = config;
    }

    public void start() {
        progress = new DownloadHelper();
        HttpRequestUtil.mainHandler.post(() -> {
            if (listener != null) listener.onAdLoadSuccess((long) EvvitraPlainAd.PRICE);
        });
    }
}
