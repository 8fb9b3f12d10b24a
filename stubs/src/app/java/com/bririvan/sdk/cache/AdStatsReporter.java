// Stand-in for the bririvan SDK's AdStatsReporter: the base of its own ad loaders, which sends
// their bid requests through AdRequester, gives them the main-thread handler, and reports their
// exposure, click and bidding results to the union's tracker as the channel ads do.
package com.bririvan.sdk.cache;

import android.content.Context;
import android.os.Handler;

import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.platform.base.ChannelBaseAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.report.AdRequester;

public abstract class AdStatsReporter {
    public AdStatsReporter(Context context) {
    }

    public abstract String getLogTag();

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public Handler getHandler() {
        return SdkGlobals.getMainHandler();
    }

    public void requestAd(Context context, DMAdsApi.RTBAdsRequest.Impression impression, String requestId, AdLoadCallback callback) {
        AdRequester.getInstance().request(context, impression, requestId, callback);
    }

    public static void reportExposure(Context context, ChannelAdTracker tracker, String logTag) {
        ChannelBaseAd.platformAdShowReport(context, tracker, logTag);
    }

    public static void reportClick(Context context, ChannelAdTracker tracker, String logTag) {
        ChannelBaseAd.platformAdClickReport(context, tracker, logTag);
    }

    public static void reportBidSuccess(Context context, ChannelAdTracker tracker, String logTag) {
        ChannelBaseAd.platformAdBiddingSuccessReport(context, tracker, logTag);
    }

    public static void reportBidFailed(Context context, ChannelAdTracker tracker, String logTag) {
        ChannelBaseAd.platformAdBiddingFailedReport(context, tracker, logTag);
    }
}
