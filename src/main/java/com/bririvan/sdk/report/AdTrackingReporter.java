/*
 * Builds and sends ad-tracking HTTP requests for impressions, clicks, deeplink results, bid
 * outcomes, video progress, dislike actions, downloads and installs, and checks whether a video
 * address can be streamed. Most public entry points check the ad, update AdStatsStore counters
 * where relevant, and submit the URL list to the SdkGlobals executor. A worker method then walks
 * the list, replaces placeholder macros with runtime values and fires one request per non-empty
 * URL through the SdkGlobals HTTP client. Event-track reports first filter the ad's EventTrack
 * list by a numeric type. Outcomes are only logged; the class keeps no state of its own and does
 * not retry.
 */
package com.bririvan.sdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.download.AppInstallReceiver;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.model.AdClickInfo;
import com.bririvan.sdk.util.AdStatsStore;
import com.bririvan.sdk.util.AesUtil;
import com.bririvan.sdk.util.Logger2;
import ComposeNodeHelpers.ComposeNodeHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * @brief 广告数据跟踪上报类(包括广告点击事件、发送曝光事件、竞价成功事件、视频广告事件)
 */
public class AdTrackingReporter {

    /**
     * 上报广告曝光事件
     *
     */
    public static void reportImpressionLatency(Context context, long expoStartTime,
                                               DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                               String adSourceTag) {
        // Stays 0 when no start time was recorded, so a missing start is stored as zero delay
        // rather than a negative or huge value.
        long fillDelayTime = 0;
        try {
            if (expoStartTime > 0) {
                long showTime = System.currentTimeMillis();
                // Example: a start of 1000 and a current time of 1350 give a delay of 350 ms.
                fillDelayTime = showTime - expoStartTime;
            }
            Logger2.logInfo(adSourceTag + "广告曝光延迟: " + fillDelayTime +
                    "ms");
            // The show counter and the delay are saved before the ad null check, so local stats
            // are updated even when there is nothing to send.
            AdStatsStore.increaseAdShowCount(context);
            AdStatsStore.saveFillDelayTime(context, fillDelayTime);
            if (ad == null) {
                return;
            }
            // Only the ad's impression URLs are used here; other tracking lists on the ad are
            // handled by the other methods.
            List<String> expoUrlList = ad.getImpressionTrackingUrlList();
            if (expoUrlList.size() <= 0) {
                Logger2.logError(adSourceTag + "广告曝光事件的链接为空,无需上报");
                return;
            }
            //子线程上报
            SdkGlobals.getExecutor().submit(() -> reportImpressionUrls(expoUrlList, ad,
                    adSourceTag));
        } catch (Throwable e) {
            ComposeNodeHelper.logException(adSourceTag + "广告曝光事件上报异常: ", e);
        }
    }

    /**
     * 上报广告曝光事件
     *
     */
    public static void reportImpressionUrls(List<String> expoUrlList,
                                            DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                            String adSourceTag) {
        // A single try wraps the whole loop, so an exception on one URL stops the URLs after it.
        // An empty entry only logs its index and the loop continues.
        try {
            //上报到监测方(广告曝光事件)
            for (int index = 0; index < expoUrlList.size(); index++) {
                String exposureUrl = expoUrlList.get(index);
                if (!TextUtils.isEmpty(exposureUrl)) {
                    // String.replace swaps every occurrence of {PRICE} with the bid price passed
                    // through AesUtil.encryptUrl; URLs without the macro are sent unchanged.
                    if (exposureUrl.contains("{PRICE}")) {
                        exposureUrl = exposureUrl.replace("{PRICE}",
                                AesUtil.encryptUrl(ad.getBidPrice() + ""));
                    }
                    //发送上报请求
                    SdkGlobals.getHttpClient().request(exposureUrl,
                            new HttpCallback() {
                                @Override
                                public void onSuccess(byte[] bytes) {
                                    // Decodes the response body with the platform default charset,
                                    // for logging only.
                                    Logger2.logDebug(adSourceTag + "广告曝光事件上报成功 : " +
                                            new String(bytes));
                                }

                                @Override
                                public void onFailed(int code, String error) {
                                    Logger2.logError(adSourceTag + "广告曝光事件上报失败 : " + error);
                                }
                            });
                } else {
                    Logger2.logError(adSourceTag + "广告曝光事件上报时,第" + index +
                            "条url链接为空,取消上报");
                }
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logException(adSourceTag + "广告曝光事件循环上报时异常: ", e);
        }
    }

    /**
     * 上报广告点击事件
     *
     */
    public static void reportClickDefault(Context context,
                                   DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                   final AdClickInfo clickPoint,
                                   final String adSourceTag) {
        // Fills __MCTR__ with 0, while reportClick fills it with 1; both share the same reporting
        // path.
        reportClickEvent(context, ad, clickPoint, adSourceTag, 0);
    }

    /**
     * 上报广告点击事件(__MCTR__宏替换为1)
     *
     */
    public static void reportClick(Context context,
                                   DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                   final AdClickInfo clickPoint,
                                   final String adSourceTag) {
        reportClickEvent(context, ad, clickPoint, adSourceTag, 1);
    }

    /**
     * 上报广告点击事件
     *
     */
    public static void reportClickEvent(Context context,
                                         DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                         final AdClickInfo clickPoint,
                                         final String adSourceTag,
                                         final int originClickSource) {
        try {
            // The click counter is increased before the null checks, so every call is counted even
            // when the ad or click info is missing.
            AdStatsStore.increaseAdClickCount(context);
            // Both the ad and the click point are required, because the worker reads the
            // coordinate macros from the click point.
            if (ad == null || clickPoint == null) {
                return;
            }
            List<String> clickUrlList = ad.getClickTrackingUrlList();
            if (clickUrlList.size() <= 0) {
                Logger2.logError(adSourceTag + "广告点击事件的链接为空,无需上报");
                return;
            }
            //子线程上报
            SdkGlobals.getExecutor().submit(() -> reportClickUrls(clickUrlList,
                    clickPoint, originClickSource, adSourceTag));
        } catch (Throwable e) {
            ComposeNodeHelper.logException(adSourceTag + "广告点击事件上报异常: ", e);
        }
    }

    /**
     * 上报广告点击事件
     *
     */
    public static void reportClickUrls(List<String> clickUrlList,
                                   final AdClickInfo clickPoint,
                                   final int originClickSource,
                                   final String adSourceTag) {
        // Each macro below is replaced only when present. Because every placeholder is wrapped in
        // braces, {DOWN_X} never matches inside {R_DOWN_X} (which contains "R_DOWN_X}" but not
        // "{DOWN_X}"), so the order of the replacements does not matter.
        try {
            //上报到监测方(广告点击事件)
            for (int index = 0; index < clickUrlList.size(); index++) {
                String clickUrl = clickUrlList.get(index);
                if (!TextUtils.isEmpty(clickUrl)) {
                    //宏处理
                    if (clickUrl.contains("{DOWN_X}")) {
                        // The placeholders without an R_ prefix take the parent-relative values
                        // from the click point.
                        clickUrl = clickUrl.replace("{DOWN_X}",
                                clickPoint.getDownParentX());
                    }
                    if (clickUrl.contains("{DOWN_Y}")) {
                        clickUrl = clickUrl.replace("{DOWN_Y}",
                                clickPoint.getDownParentY());
                    }
                    if (clickUrl.contains("{UP_X}")) {
                        clickUrl = clickUrl.replace("{UP_X}",
                                clickPoint.getUpParentX());
                    }
                    if (clickUrl.contains("{UP_Y}")) {
                        clickUrl = clickUrl.replace("{UP_Y}",
                                clickPoint.getUpParentY());
                    }
                    if (clickUrl.contains("{WIDTH}")) {
                        // The size of the clicked view, as returned by the click point getters.
                        clickUrl = clickUrl.replace("{WIDTH}",
                                clickPoint.getViewWidth());
                    }
                    if (clickUrl.contains("{HEIGHT}")) {
                        clickUrl = clickUrl.replace("{HEIGHT}",
                                clickPoint.getViewHeight());
                    }
                    if (clickUrl.contains("{R_DOWN_X}")) {
                        // The R_ placeholders take the screen-relative coordinates rather than the
                        // parent-relative ones.
                        clickUrl = clickUrl.replace("{R_DOWN_X}",
                                clickPoint.getDownScreenX());
                    }
                    if (clickUrl.contains("{R_DOWN_Y}")) {
                        clickUrl = clickUrl.replace("{R_DOWN_Y}",
                                clickPoint.getDownScreenY());
                    }
                    if (clickUrl.contains("{R_UP_X}")) {
                        clickUrl = clickUrl.replace("{R_UP_X}",
                                clickPoint.getUpScreenX());
                    }
                    if (clickUrl.contains("{R_UP_Y}")) {
                        clickUrl = clickUrl.replace("{R_UP_Y}",
                                clickPoint.getUpScreenY());
                    }
                    if (clickUrl.contains("{SLD}")) {
                        // {SLD} is filled from the click point's getSld value as it stands.
                        clickUrl = clickUrl.replace("{SLD}",
                                clickPoint.getSld());
                    }
                    if (clickUrl.contains("__MCTR__")) {
                        // Example: "...&ctr=__MCTR__" becomes "...&ctr=1" when called through
                        // reportClick and "...&ctr=0" through reportClickDefault.
                        clickUrl = clickUrl.replace("__MCTR__", originClickSource + "");
                    }
                    //发送上报请求
                    SdkGlobals.getHttpClient().request(clickUrl,
                            new HttpCallback() {
                                @Override
                                public void onSuccess(byte[] bytes) {
                                    Logger2.logDebug(adSourceTag + "广告点击事件上报成功 : " +
                                            new String(bytes));
                                }

                                @Override
                                public void onFailed(int code, String error) {
                                    Logger2.logError(adSourceTag + "广告点击事件上报失败 : " + error);
                                }
                            });
                } else {
                    // The log names the index of the empty entry so the broken item in the
                    // server's list can be found.
                    Logger2.logError(adSourceTag + "广告点击事件上报时,第" + index +
                            "条url链接为空,取消上报");
                }
            }
        } catch (Throwable e) {
            // This catch also covers an exception thrown while a macro is being replaced, which
            // ends the loop early.
            ComposeNodeHelper.logException(adSourceTag + "广告点击事件循环上报时异常: ", e);
        }
    }

    /**
     * 上报deeplink跳转方式的点击事件
     *
     */
    public static void reportDeeplinkTracking(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        // Sends {DP_RESULT}=0 with an empty {DP_REASON}. The zero timestamp selects the plain
        // branch, so every non-empty deeplink URL is requested.
        reportDeeplinkResults(ad, 0, "", 0);
    }

    /**
     * 上报deeplink跳转方式的点击事件
     *
     */
    public static void reportDeeplinkTrackingWithReason(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String failReason) {
        // Sends {DP_RESULT}=1 together with the given reason text; like reportDeeplinkTracking it
        // passes a zero timestamp.
        reportDeeplinkResults(ad, 1, failReason, 0);
    }

    /**
     * 上报deeplink跳转方式的点击事件
     *
     */
    public static void reportDeeplinkResults(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int isDeeplinkSuccess,
                                              String failReason, long timeStamp) {
        // The timeStamp argument switches between two modes. At 0 or below, every URL is sent
        // without touching {__OPEN_APP_TS__}. Above 0, only URLs matching a fixed tracking host
        // are sent, with the timestamp filled in.
        try {
            if (ad == null) {
                return;
            }
            List<String> deeplinkUrlList = ad.getDpTrackingUrlList();
            if (deeplinkUrlList.size() <= 0) {
                Logger2.logError("示例SDK->Deeplink事件上报的链接为空,无需上报");
                return;
            }
            //子线程上报
            SdkGlobals.getExecutor().submit(() -> {
                //上报到监测方(deeplink)
                for (int index = 0; index < deeplinkUrlList.size(); index++) {
                    String deeplinkUrl = deeplinkUrlList.get(index);
                    if (!TextUtils.isEmpty(deeplinkUrl)) {
                        //宏处理
                        if (deeplinkUrl.contains("{DP_RESULT}")) {
                            deeplinkUrl = deeplinkUrl.replace("{DP_RESULT}",
                                    isDeeplinkSuccess + "");
                        }
                        if (deeplinkUrl.contains("{DP_REASON}")) {
                            // The reason is inserted exactly as given, with no URL encoding
                            // applied here.
                            deeplinkUrl = deeplinkUrl.replace("{DP_REASON}",
                                    failReason);
                        }
                        // A positive timestamp marks a separate report, so URLs that fail the host
                        // check below are skipped, not sent.
                        if (timeStamp > 0) {
                            // Checks the original list entry rather than the rewritten URL, so
                            // text inserted for {DP_REASON} cannot make a URL match the host
                            // check.
                            if (deeplinkUrlList.get(index).contains("adx-track.example")) {
                                if (deeplinkUrl.contains("{__OPEN_APP_TS__}")) {
                                    // Example: with timeStamp 1700 the placeholder becomes "1700";
                                    // a matching URL without the placeholder is still sent
                                    // unchanged.
                                    deeplinkUrl = deeplinkUrl.replace("{__OPEN_APP_TS__}",
                                            timeStamp + "");
                                }
                                SdkGlobals.getHttpClient().request(deeplinkUrl,
                                        new HttpCallback() {
                                            @Override
                                            public void onSuccess(byte[] bytes) {
                                                Logger2.logDebug("示例SDK->Deeplink事件上报切后台时间成功 : " +
                                                        new String(bytes));
                                            }

                                            @Override
                                            public void onFailed(int code, String error) {
                                                Logger2.logError("示例SDK->Deeplink事件上报切后台时间失败 : " + error);
                                            }
                                        });
                            }
                        } else {
                            //发送上报请求
                            SdkGlobals.getHttpClient().request(deeplinkUrl,
                                    new HttpCallback() {
                                        // The plain branch sends every non-empty URL; any
                                        // {__OPEN_APP_TS__} placeholder stays as literal text.
                                        @Override
                                        public void onSuccess(byte[] bytes) {
                                            Logger2.logDebug("示例SDK->Deeplink点击事件上报成功 : " +
                                                    new String(bytes));
                                        }

                                        @Override
                                        public void onFailed(int code, String error) {
                                            Logger2.logError("示例SDK->Deeplink点击事件上报失败 : " + error);
                                        }
                                    });
                        }
                    } else {
                        // Empty entries are skipped in both branches and only logged.
                        Logger2.logError("示例SDK->Deeplink事件上报时,第" + index +
                                "条url链接为空,取消上报");
                    }
                }
            });
        } catch (Throwable e) {
            ComposeNodeHelper.logThrowable("示例SDK->Deeplink点击事件上报异常: ", e);
        }
    }

    /**
     * 上报广告竞价成功事件
     *
     */
    public static void reportBidWin(List<String> bidSuccessUrlList, long sdkBidPrice,
                                          String adSourceTag) {
        // Null and empty lists are both rejected here, before anything is submitted.
        // reportBidSuccessUrls has no null check of its own.
        if (bidSuccessUrlList != null && bidSuccessUrlList.size() > 0) {
            //子线程上报
            SdkGlobals.getExecutor().submit(() -> reportBidSuccessUrls(bidSuccessUrlList, sdkBidPrice,
                    adSourceTag));
        } else {
            // Logged as an error even though nothing failed, since there is simply nothing to
            // report.
            Logger2.logError(adSourceTag + "竞价成功事件上报的链接为空,无需上报");
        }
    }

    /************************************视频广告事件部分start***************************************/
    /**
     * 上报视频广告事件
     *
     */
    public static void reportVideoEvents(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                         int videoEventType, int playProgress,
                                         final String sdkName) {
        // Unlike the other entry points, nothing here is inside a try, so an exception while
        // reading the event tracks reaches the caller.
        if (ad == null) {
            return;
        }
        // All event tracks are handed over; the worker keeps only those whose type equals
        // videoEventType.
        List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> eventTrackList = ad.getEventTrackList();
        if (eventTrackList.size() <= 0) {
            Logger2.logError(sdkName + "上报失败,EventTrack为空");
            return;
        }
        //子线程上报
        SdkGlobals.getExecutor().submit(() -> reportVideoEventUrls(eventTrackList, videoEventType, playProgress,
                sdkName));
    }

    /**
     * 上报视频广告事件
     *
     */
    public static void reportVideoEventUrls(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> eventTrackList,
                                            int videoEventType, int playProgress, final String sdkName) {
        // Two nested loops: outer over event tracks filtered by type, inner over each matching
        // track's URLs. Several tracks of the same type are all reported.
        try {
            //上报到监测方(视频广告事件)
            for (int eventIndex = 0; eventIndex < eventTrackList.size(); eventIndex++) {
                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack eventTrack =
                        eventTrackList.get(eventIndex);
                // Null tracks and tracks of another type are skipped without logging.
                if (eventTrack == null || eventTrack.getType() != videoEventType) {
                    continue;
                }
                List<String> urlList = eventTrack.getUrlList();
                if (urlList.size() <= 0) {
                    continue;
                }
                //遍历所有的监测链接，并分别进行上报
                for (int urlIndex = 0; urlIndex < urlList.size(); urlIndex++) {
                    String videoEventUrl = urlList.get(urlIndex);
                    if (!TextUtils.isEmpty(videoEventUrl)) {
                        //宏处理
                        if (videoEventType == 1) {
                            //广告视频开始的事件上报
                            if (videoEventUrl.contains("__VIDEO_START_TS__")) {
                                // The time is read per URL, so several start URLs may carry
                                // slightly different millisecond values.
                                videoEventUrl = videoEventUrl.replace("__VIDEO_START_TS__",
                                        System.currentTimeMillis() + "");
                            }
                        } else {
                            //广告视频结束的事件上报
                            if (videoEventUrl.contains("__VIDEO_END_TS__")) {
                                // Any type other than 1 is treated as a non-start event and gets
                                // the end timestamp macro.
                                videoEventUrl = videoEventUrl.replace("__VIDEO_END_TS__",
                                        System.currentTimeMillis() + "");
                            }
                            // Only these four exact values fill the progress macro. Example: a
                            // playProgress of 30 leaves __VIDEO_PLAY_PROGRESS__ as literal text,
                            // but the URL is still sent.
                            if (playProgress == 25 || playProgress == 50 ||
                                    playProgress == 75 || playProgress == 100) {
                                //目前在25%、50%、75%、100%点上报视频播放状态
                                if (videoEventUrl.contains("__VIDEO_PLAY_PROGRESS__")) {
                                    videoEventUrl = videoEventUrl.replace("__VIDEO_PLAY_PROGRESS__",
                                            playProgress + "");
                                }
                            }
                        }
                        //发送上报请求
                        SdkGlobals.getHttpClient().request(videoEventUrl,
                                new HttpCallback() {
                                    @Override
                                    public void onSuccess(byte[] bytes) {
                                        Logger2.logDebug(sdkName + "上报成功 : " +
                                                new String(bytes));
                                    }

                                    @Override
                                    public void onFailed(int code, String error) {
                                        Logger2.logError(sdkName + "上报失败 : " + error);
                                    }
                                });
                    } else {
                        // The index refers to the position within the current track's URL list,
                        // not to a position across all tracks.
                        Logger2.logError(sdkName + "上报时,第" + urlIndex +
                                "条url链接为空,取消上报");
                    }
                }
            }
        } catch (Throwable e) {
            // One catch around both loops: an exception in one track stops the remaining tracks
            // too.
            ComposeNodeHelper.logException(sdkName + "上报异常: ", e);
        }
    }
    /************************************视频广告事件部分end*****************************************/

    /************************************Dislike行为上报部分start*************************************/
    /**
     * 上报Dislike行为事件
     *
     */
    public static void reportDislikeEvents(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int operateType,
                                           final String sdkName) {
        // A null ad returns quietly before the try, without a log entry.
        if (ad == null) {
            return;
        }
        try {
            List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> eventTrackList = ad.getEventTrackList();
            if (eventTrackList.size() <= 0) {
                Logger2.logError(sdkName + "Dislike行为上报失败,EventTrack为空");
                return;
            }
            //子线程上报
            SdkGlobals.getExecutor().submit(() -> reportDislikeTrackUrls(eventTrackList, operateType,
                    sdkName));
        } catch (Throwable e) {
            ComposeNodeHelper.logException(sdkName + "Dislike行为上报异常: ", e);
        }
    }

    /**
     * 上报Dislike行为
     *
     */
    public static void reportDislikeTrackUrls(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> eventTrackList,
                                               int operateType, final String sdkName) {
        // Only event tracks of type 100 are used for dislike reports, whatever operateType is.
        try {
            //上报到监测方(操作事件)
            for (int eventIndex = 0; eventIndex < eventTrackList.size(); eventIndex++) {
                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack eventTrack =
                        eventTrackList.get(eventIndex);
                if (eventTrack == null || eventTrack.getType() != 100) {
                    continue;
                }
                List<String> urlList = eventTrack.getUrlList();
                if (urlList.size() <= 0) {
                    continue;
                }
                //遍历所有的监测链接，并分别进行上报
                for (int urlIndex = 0; urlIndex < urlList.size(); urlIndex++) {
                    String operateUrl = urlList.get(urlIndex);
                    if (!TextUtils.isEmpty(operateUrl)) {
                        //宏处理
                        if (operateUrl.contains("__OPERATE_TYPE__")) {
                            // Example: an operateType of 2 turns "op=__OPERATE_TYPE__" into
                            // "op=2".
                            operateUrl = operateUrl.replace("__OPERATE_TYPE__", operateType + "");
                        }
                        //发送上报请求
                        SdkGlobals.getHttpClient().request(operateUrl, new HttpCallback() {
                            @Override
                            public void onSuccess(byte[] bytes) {
                                Logger2.logDebug(sdkName + "Dislike行为上报成功 : " +
                                        new String(bytes));
                            }

                            @Override
                            public void onFailed(int code, String error) {
                                Logger2.logError(sdkName + "Dislike行为上报失败 : " + error);
                            }
                        });
                    } else {
                        // Empty entries are logged with their index and skipped, while the loop
                        // goes on.
                        Logger2.logError(sdkName + "Dislike行为上报时,第" + urlIndex +
                                "条url链接为空,取消上报");
                    }
                }
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logException(sdkName + "Dislike行为循环上报时异常: ", e);
        }
    }
    /************************************Dislike行为上报部分end***************************************/

    /************************************下载事件上报部分start****************************************/
    /**
     * 上报下载事件
     *
     */
    public static void reportDownloadEvents(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int event) {
        // The event number serves both as the EventTrack type filter and as the source of the log
        // label.
        if (ad == null) {
            return;
        }
        String sdkName = "";
        // 4 and 5 get their own labels; any other value leaves the label empty but is still
        // reported for tracks of that type.
        if (event == 4) {
            sdkName = "开始下载->";
        } else if (event == 5) {
            sdkName = "下载完成->";
        }
        try {
            List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> eventTrackList = ad.getEventTrackList();
            if (eventTrackList.size() <= 0) {
                Logger2.logError(sdkName + "上报失败,EventTrack为空");
                return;
            }
            //子线程上报
            String reportName = sdkName;
            SdkGlobals.getExecutor().submit(() -> reportEventTrackUrls(eventTrackList, event,
                    reportName));
        } catch (Throwable e) {
            ComposeNodeHelper.logException(sdkName + "上报异常: ", e);
        }
    }

    /**
     * 上报下载事件
     *
     */
    public static void reportEventTrackUrls(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> eventTrackList,
                                            int event, final String sdkName) {
        // Sends the URLs of every track whose type equals event, with no macro replacement.
        try {
            for (int eventIndex = 0; eventIndex < eventTrackList.size(); eventIndex++) {
                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack eventTrack =
                        eventTrackList.get(eventIndex);
                // Skipped tracks are not logged, so a wrong event number shows up only as the
                // absence of requests.
                if (eventTrack == null || eventTrack.getType() != event) {
                    continue;
                }
                List<String> urlList = eventTrack.getUrlList();
                if (urlList.size() <= 0) {
                    continue;
                }
                //遍历所有的监测链接，并分别进行上报
                for (int urlIndex = 0; urlIndex < urlList.size(); urlIndex++) {
                    // URLs are requested exactly as stored in the track.
                    String eventUrl = urlList.get(urlIndex);
                    if (!TextUtils.isEmpty(eventUrl)) {
                        //发送上报请求
                        SdkGlobals.getHttpClient().request(eventUrl, new HttpCallback() {
                            @Override
                            public void onSuccess(byte[] bytes) {
                                Logger2.logDebug("示例SDK->" + sdkName + "上报成功 : " +
                                        new String(bytes));
                            }

                            @Override
                            public void onFailed(int code, String error) {
                                Logger2.logError("示例SDK->" + sdkName + "上报失败 : " + error);
                            }
                        });
                    } else {
                        // The message carries the fixed SDK prefix together with the download
                        // label.
                        Logger2.logError("示例SDK->" + sdkName + "上报时,第" + urlIndex
                                + "条url链接为空,取消上报");
                    }
                }
            }
        } catch (Throwable e) {
            // Unlike the success and failure logs, this message carries only the label, without
            // the fixed prefix.
            ComposeNodeHelper.logException(sdkName + "循环上报时异常: ", e);
        }
    }
    /************************************下载事件上报部分end****************************************/

    /************************************安装事件上报部分start***************************************/
    /**
     * 上报安装完成事件
     *
     */
    public static void reportInstallComplete(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        // The context is required here, because it is passed on to AppInstallReceiver.
        if (context == null || ad == null) {
            return;
        }
        try {
            // Runs on the calling thread; no executor is used in this method.
            List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> eventTrackList = ad.getEventTrackList();
            if (eventTrackList.size() <= 0) {
                Logger2.logError("示例SDK->安装完成->上报失败,EventTrack为空");
                return;
            }
            for (int index = 0; index < eventTrackList.size(); index++) {
                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack eventTrack = eventTrackList.get(index);
                // Only tracks of type 6 are used; the log text labels them as install completion.
                if (eventTrack == null || eventTrack.getType() != 6) {
                    continue;
                }
                List<String> installCompleteUrls = eventTrack.getUrlList();
                // An empty URL list creates no receiver, yet still ends the search at the break
                // below.
                if (installCompleteUrls.size() > 0) {
                    // The receiver is built with the context, the ad and the URLs; the new object
                    // is not kept here.
                    new AppInstallReceiver(context, ad, installCompleteUrls);
                }
                //只处理第一个匹配的EventTrack
                break;
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logThrowable("安装完成->上报异常: ", e);
        }
    }

    /**
     * 上报安装完成事件
     *
     */
    public static void reportInstallCompleteUrls(List<String> installUrls) {
        // Sends each URL as given, without macros, on the calling thread; a null list throws
        // inside the try and is only logged.
        try {
            //上报到监测方(安装完成事件)
            for (int index = 0; index < installUrls.size(); index++) {
                String installUrl = installUrls.get(index);
                // Empty entries are logged with their index and skipped.
                if (!TextUtils.isEmpty(installUrl)) {
                    //发送上报请求
                    SdkGlobals.getHttpClient().request(installUrl, new HttpCallback() {
                        @Override
                        public void onSuccess(byte[] bytes) {
                            Logger2.logDebug("示例SDK->安装完成->上报成功 : " +
                                    new String(bytes));
                        }

                        @Override
                        public void onFailed(int code, String error) {
                            Logger2.logError("示例SDK->安装完成->上报失败 : " + error);
                        }
                    });
                } else {
                    Logger2.logError("示例SDK->安装完成->上报时,第" + index +
                            "条url链接为空,取消上报");
                }
            }
        } catch (Throwable e) {
            // An exception stops the remaining URLs, since the catch sits outside the loop.
            ComposeNodeHelper.logThrowable("示例SDK->安装完成->上报异常: ", e);
        }
    }
    /***********************************安装事件上报部分end*****************************************/

    /***********************************竞价部分start***********************************************/
    /**
     * 上报广告竞价成功事件
     *
     */
    public static void reportBidSuccessUrls(List<String> bidSuccessUrlList,
                                            long sdkBidPrice, String adSourceTag) {
        // Called from reportBidWin's executor task. Each URL goes through reportBiddingResult,
        // whose own try keeps one bad URL from stopping the rest.
        for (int index = 0; index < bidSuccessUrlList.size(); index++) {
            String bidSuccessUrl = bidSuccessUrlList.get(index);
            // A null bidding code means {ERROR_CODE} is never replaced in success notices.
            reportBiddingResult(bidSuccessUrl, sdkBidPrice, true, null, adSourceTag);
        }
    }

    /**
     * 上报广告竞价失败事件
     *
     */
    public static void reportBidding(String bidFailureUrl, long mBidPrice,
                                     DMAdBiddingCode dmBiddingCode, String adSourceTag) {
        // Unlike reportBidWin, this sends a single URL directly on the caller's thread, without
        // the executor.
        reportBiddingResult(bidFailureUrl, mBidPrice, false, dmBiddingCode, adSourceTag);
    }

    /**
     * 上报广告竞价结果事件
     *
     */
    public static void reportBiddingResult(String noticeUrl, long sdkBidPrice,
                                           boolean isBidSuccess,
                                           DMAdBiddingCode dmBiddingCode,
                                           String adSourceTag) {
        // The tag gets a success or failure suffix so both outcomes can be told apart in the logs.
        String reportTag = adSourceTag;
        if (isBidSuccess) {
            //竞价成功事件上报
            reportTag += "竞价成功事件->";
        } else {
            //竞价失败事件上报
            reportTag += "竞价失败事件->";
        }
        // A final copy, so the anonymous callback can use the finished tag.
        final String resultReportTag = reportTag;
        try {
            // A null or empty URL only logs and sends nothing.
            if (!TextUtils.isEmpty(noticeUrl)) {
                //宏处理
                if (noticeUrl.contains("{PRICE}")) {
                    // The same price handling as impressions: {PRICE} becomes the price passed
                    // through AesUtil.encryptUrl.
                    noticeUrl = noticeUrl.replace("{PRICE}",
                            AesUtil.encryptUrl("" + sdkBidPrice));
                }
                // Without a bidding code, {ERROR_CODE} stays in the URL as literal text. Example:
                // a failure notice with code 1001 gets "1001"; a success notice keeps the
                // placeholder.
                if (null != dmBiddingCode) {
                    if (noticeUrl.contains("{ERROR_CODE}")) {
                        //{ERROR_CODE}仅在竞价码不为空时替换
                        noticeUrl = noticeUrl.replace("{ERROR_CODE}",
                                dmBiddingCode.getCode() + "");
                    }
                }
                //发送上报请求
                String finalNoticeUrl = noticeUrl;
                SdkGlobals.getHttpClient().request(finalNoticeUrl,
                        new HttpCallback() {
                            @Override
                            public void onSuccess(byte[] bytes) {
                                Logger2.logDebug(resultReportTag + "上报成功 : " +
                                        new String(bytes));
                            }

                            @Override
                            public void onFailed(int code, String error) {
                                Logger2.logError(resultReportTag + "上报失败 : " + error);
                            }
                        });
            } else {
                // The tag already says whether this was a success or failure notice.
                Logger2.logError(resultReportTag + "上报时,url链接为空,取消上报");
            }
        } catch (Throwable e) {
            // Logs with the plain source tag, not with the success or failure suffix.
            ComposeNodeHelper.logException(adSourceTag + "上报异常: ", e);
        }
    }
    /***********************************竞价上报部分end***********************************************/

    /**
     * 在子线程上报链接列表
     *
     */
    public static void reportUrlList(List<String> urlList) {
        // Null or empty lists are ignored silently; otherwise a ReportTask built with the list and
        // 0 runs on the executor.
        if (urlList != null && urlList.size() > 0) {
            //子线程上报
            SdkGlobals.getExecutor().submit(new tasks.ReportTask(urlList, 0));
        }
    }

    /**
     * 检查视频广告是否支持在线播放
     *
     */
    public static boolean checkVideoStreamable(String adAddress, final String sdkName) {
        // Makes a blocking HEAD request on the calling thread, so callers have to stay off
        // Android's main thread.
        HttpURLConnection connection = null;
        try {
            // A malformed address throws here and ends up in the catch, which returns false.
            URL url = new URL(adAddress);
            connection = (HttpURLConnection) url.openConnection();
            // HEAD fetches only the headers, so the video body is not downloaded.
            connection.setRequestMethod("HEAD");
            connection.connect();
            String contentType = connection.getHeaderField("Content-Type");
            Logger2.logDebug(sdkName + "检查视频广告是否支持在线播放,contentType = " +
                    contentType);
            if (!TextUtils.isEmpty(contentType)) {
                if (contentType.startsWith("video/") ||
                        contentType.equals("application/vnd.apple.mpegurl")) {
                    // Streaming needs range requests. Example: "video/mp4" with "Accept-Ranges:
                    // bytes" gives true, while "none" or a missing header gives false.
                    String acceptRangesHeader = connection.getHeaderField("Accept-Ranges");
                    // The comparison with "bytes" is exact and case-sensitive, so any other value
                    // also ends in the default false.
                    if (TextUtils.isEmpty(acceptRangesHeader)) {
                        //服务器未返回Accept-Ranges头字段
                        return false;
                    } else if ("bytes".equals(acceptRangesHeader)) {
                        //支持按字节范围请求
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // Network and parsing errors are logged and count as not streamable.
            Logger2.logError(sdkName + "检查视频广告是否支持在线播放出现异常 : " + e);
        } finally {
            // Runs after every path, including the early returns, so the connection is always
            // released.
            if (connection != null) {
                connection.disconnect();
            }
        }
        //默认视为不支持在线播放
        return false;
    }
}
