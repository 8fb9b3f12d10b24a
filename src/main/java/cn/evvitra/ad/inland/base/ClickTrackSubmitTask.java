/*
 * Reports an ad click to every click-tracker URL of the ad's bid. run() builds one shared
 * "adx_click" header, then prices each tracker URL through ClickUrlBuilder. It wraps each URL with
 * the click timestamp in an AdxEvent and hands the resulting NetEvent to EventDispatcher. Any
 * exception ends the run and goes to upLoadCatchException instead of escaping the thread.
 */
package cn.evvitra.ad.inland.base;

import android.text.TextUtils;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraADNetBodyParameter;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.List;

/**
 * 点击上报任务
 */
public final class ClickTrackSubmitTask implements Runnable {

    /**
     * The ad whose bid supplies the tracker list, the price and the single-bid flag; run() checks
     * it for null before anything else.
     */
    public final EvvitraCustomParseAdData adData;
    /**
     * The click time, carried unchanged into every AdxEvent that run() builds.
     */
    public final long timestamp;

    public ClickTrackSubmitTask(EvvitraCustomParseAdData data, long clickTime) {
        this.adData = data;
        this.timestamp = clickTime;
    }

    @Override
    public void run() {
        try {
            if (adData == null) {
                LogEvvitra.e("submitDueClickAsync submitClick  evvitraCustomParseAdData is null");
                return;
            }

            List<String> list = adData.getBidBean().getClicktrackers();
            String urlHeader = ClickUrlBuilder.buildUrlHeader(adData, "adx_click");
            long currentPrice = adData.getBidPrice();
            boolean isSingleBid = adData.isSingleBid();
            LogEvvitra.e("submitDueClickAsync submitClick isSingleBid=" + isSingleBid);

            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    // A single bid reports one less than the bid price, so a price of 100 gives
                    // 99; otherwise the price is used as is, and every tracker gets the same
                    // value.
                    long price = isSingleBid ? currentPrice - 1 : currentPrice;
                    String url = ClickUrlBuilder.buildClickUrl(price, list.get(i));
                    if (TextUtils.isEmpty(url)) {
                        // This returns rather than continues, so trackers listed after an empty
                        // URL are not reported.
                        LogEvvitra.e("submitDueClickAsync onFailure url is empty");
                        return;
                    }
                    if (urlHeader == null) {
                        urlHeader = "";
                    }
                    LogEvvitra.e("submitDueClickAsync url_header =" + urlHeader);
                    EvvitraADNetBodyParameter eventParameter = HttpRequestUtil.getsubmitDueParameter(new AdxEvent(url, "adx_click", urlHeader, timestamp));
                    if (eventParameter != null) {
                        NetEvent netEvent = EvvitraADEventManager.getNetEvent(eventParameter);
                        LogEvvitra.e("素材: ---素材已过期--Menta 打点---------" + netEvent.payload);
                        EventDispatcher.getInstance().dispatch(netEvent);
                    }
                }
            }
        } catch (Throwable e) {
            LogEvvitra.e("submitClick Exception=" + e);
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
