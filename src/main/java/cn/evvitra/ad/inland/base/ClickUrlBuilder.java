/*
 * Turns an ad's bid trackers into queued tracking events. For clicks, deeplinks and impressions it
 * picks a tracker list by api type, puts the bid price in place of __PRICE__ and applies the
 * event's macro replacer. It then adds one AdxEvent per URL, with its due time, to AdxEventStore
 * and switches TimerManager's timer. Expired material takes other paths: an expired click starts a
 * ClickTrackSubmitTask at once, and an expired exposure uploads each impression event directly.
 */
package cn.evvitra.ad.inland.base;

import android.text.TextUtils;
import android.view.View;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.handle.EvvitraBaseParameterReplace;
import cn.evvitra.ad.inland.base.util.timer.EvvitraTimer;

import java.util.List;

/**
 * 上报链接（源码不在树中，按调用方写出）: fills an ad's tracking URLs (its price and the event's macros) and
 * queues them as tracking events for the report timer; for expired material only the expiry is reported.
 */
public final class ClickUrlBuilder {
    public static final String PRICE_MACRO = "__PRICE__";

    public static String buildUrlHeader(EvvitraCustomParseAdData adData, String apiType) {
        if (adData == null) {
            return null;
        }
        // Joins the api type, slotID, getDspid and getCrid with "|"; for example "adx_click",
        // "s1", "7", "c9" gives "adx_click|s1|7|c9".
        return apiType + "|" + adData.slotID + "|" + adData.getDspid() + "|" + adData.getCrid();
    }

    public static String buildClickUrl(long price, String url) {
        // A null or empty URL gives null and is skipped by queue; otherwise every __PRICE__ is
        // replaced, so price 150 turns "p=__PRICE__" into "p=150".
        return TextUtils.isEmpty(url) ? null : url.replace(PRICE_MACRO, String.valueOf(price));
    }

    private static List<String> trackers(EvvitraCustomParseAdData adData, String apiType) {
        if (adData == null || adData.getBidBean() == null) {
            return null;
        }
        // Any api type other than the two named here, including "adx_impression", selects the
        // impression trackers.
        switch (apiType) {
            case "adx_click":
                return adData.getBidBean().getClicktrackers();
            case "adx_dp_tracking":
                return adData.getBidBean().getDptrackers();
            default:
                return adData.getBidBean().getImptrackers();
        }
    }

    private static void queue(EvvitraCustomParseAdData adData, String apiType, EvvitraBaseParameterReplace replace, long due) {
        List<String> urls = trackers(adData, apiType);
        if (urls == null || urls.isEmpty()) {
            return;
        }
        String header = buildUrlHeader(adData, apiType);
        for (String tracker : urls) {
            String url = buildClickUrl(adData.getBidPrice(), tracker);
            if (url == null) {
                continue;
            }
            AdxEvent event = new AdxEvent(replace == null ? url : replace.handleReplace(url), apiType, header, System.currentTimeMillis());
            event.dueTimeStamp = due;
            AdxEventStore.getInstance().add(event);
        }
        // The timer is switched once after the whole batch; with no trackers the method returns
        // before reaching this line.
        TimerManager.getInstance().switchTimer(false);
    }

    public static void reportClick(EvvitraCustomParseAdData adData, EvvitraADClickType clickType, long due) {
        queue(adData, "adx_click", clickType == null ? null : clickType.getEvvitraBaseParameterReplace(), due);
    }

    public static void reportDeeplinkClick(EvvitraCustomParseAdData adData, EvvitraADClickType clickType, long due) {
        queue(adData, "adx_dp_tracking", clickType == null ? null : clickType.getEvvitraBaseParameterReplace(), due);
    }

    public static void reportExposure(EvvitraCustomParseAdData adData, View adView, long exposureTime, long renderSuccessTime, long due) {
        EvvitraBaseParameterReplace replace = new EvvitraBaseParameterReplace();
        replace.handleBaseParameter(adView);
        replace.handleExposureParameter(exposureTime);
        replace.handleRenderSuccessParameter(renderSuccessTime);
        queue(adData, "adx_impression", replace, due);
    }

    public static void reportExpiredClick(EvvitraCustomParseAdData adData, long due) {
        // Starts a ClickTrackSubmitTask, built from the ad data and the current time, on
        // EvvitraTimer with a zero delay.
        EvvitraTimer.getInstance().startTimerMillisecond(0L, new ClickTrackSubmitTask(adData, System.currentTimeMillis()));
        TimerManager.getInstance().switchTimer(false);
    }

    public static void reportExpiredExposure(EvvitraCustomParseAdData adData, View adView, long exposureTime, long renderSuccessTime, long due) {
        List<String> urls = trackers(adData, "adx_impression");
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (String tracker : urls) {
            // Unlike queue, these events skip the macro replacer, use exposureTime as their
            // timestamp, and are uploaded at once instead of being stored.
            AdxEvent event = new AdxEvent(buildClickUrl(adData.getBidPrice(), tracker), "adx_impression",
                    buildUrlHeader(adData, "adx_impression"), exposureTime);
            EvvitraADEventManager.uploadNetEvent(HttpRequestUtil.getsubmitDueParameter(event));
        }
        TimerManager.getInstance().switchTimer(false);
    }
}
