/*
 * Routes an ad click to one destination and reports the outcome through AdTrackingReporter: a deep
 * link into another app, an APK install or download, a WeChat mini program, or an in-SDK web page.
 * handleClickWithListener is the entry point; it tries the deep link first, then the download URL,
 * then the mini program, then the landing page. A deep link counts as opened when the host app
 * leaves the foreground: openDeepLink checks once right after startActivity, while
 * openDeepLinkDelayed polls on a background HandlerThread and ends in either dispatchCloseReward
 * or delayedDeepLinkFallback, which opens the download prompt or H5 page. UI launches are moved to
 * the main thread through Activity.runOnUiThread or SdkGlobals' main handler. The class also
 * records touch coordinates and view size into AdClickInfo for click reports, and keeps one shared
 * dislike dialog in a static field.
 */
package com.bririvan.sdk.click;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bririvan.sdk.ads.ui.DownloadActivity;
import com.bririvan.sdk.ads.ui.RewardVideoPlayActivity;
import com.bririvan.sdk.ads.ui.WebViewActivity;
import com.bririvan.sdk.download.ApkDownloader;
import com.bririvan.sdk.download.DownloadCallback;
import com.bririvan.sdk.config.AdConfig;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.adload.AppLifecycleMonitor;
import com.bririvan.sdk.http.NetworkUtils;
import com.bririvan.sdk.model.AdClickInfo;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.CacheFileStore;
import com.bririvan.sdk.util.CommonStore;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.FileUriUtil;
import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.callback.InstallCallback;
import com.bririvan.sdk.dialog.DislikeDialog;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import ComposeNodeHelpers.ComposeNodeHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class AdClickHandler {
    /**
     * The one shared dislike dialog. showDislikeDialogInternal creates it lazily on the UI thread.
     * onDialogDismiss and the error path of showDislikeDialog set it back to null, so the next
     * call builds a new one.
     */
    public static DislikeDialog dislikeDialog;

    /**
     * Called by the polling loop in openDeepLinkDelayed on timeout (sp "1") or on an exception (sp
     * "3"); sp reaches delayedDeepLinkFallback as the failure code that gets reported.
     */
    public static void openDeepLinkWithCallback( Context context,  DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  String sp,  DownloadCallback downloadCallback, InstallCallback installCallback, boolean openFallback, boolean dpSwitch) {
        delayedDeepLinkFallback(context, ad, sp, downloadCallback, installCallback, openFallback, dpSwitch);
    }

    /**
     * Returns 1 when the caller should open a fallback and 0 only when the host app had already
     * left the foreground right after the launch. Example: the link resolves, the other app comes
     * up at once and isFront is false, so the method returns 0, reports (ad, 0, "", 0) and
     * registers a listener that reports the real switch time later.
     */
    public static int openDeepLink(final Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, final boolean deepLinkOptEnabled, final boolean isDeeplinkButton) {
        String pi = "";
        int started = 0;
        try {
            if (context == null || ad == null) {
                pi = "1";
                started = 1;
                Logger2.logError("k\u5e94\u7528\u6253\u5f00\u5931\u8d25,context\u6216ad\u4e3a\u7a7a");
            } else {
                // Set to 1 before the intent is built, so any exception thrown from here on
                // returns 1 and the caller falls back.
                started = 1;
                // The button link is used only when isDeeplinkButton is true and the ad has one;
                // otherwise the plain deep-link URL is used.
                String realDeeplink = getDeeplinkTarget(ad, isDeeplinkButton);
                final Uri uri = Uri.parse(realDeeplink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // A null result means no installed app handles the URI, so startActivity is never
                // attempted and code "2" is reported.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    String host = uri.getHost();
                    // For hosts ending in either listed suffix the flags are replaced, so the
                    // target task is cleared and rebuilt; other links only gain NEW_TASK, which a
                    // non-Activity context needs in order to start an activity.
                    if (!TextUtils.isEmpty(host) && (host.endsWith("taobao.com") || host.endsWith("tmall.com"))) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Logger2.logInfo("K\u5e94\u7528\u6253\u5f00,\u4f18\u5316\u662f\u5426\u5f00\u542f : " + deepLinkOptEnabled + " ,deeplinkUrl: " + realDeeplink);
                    startDeepLinkIntent(context, intent, deepLinkOptEnabled, realDeeplink);
                    // The check runs with no wait after startActivity. A target app that has not
                    // come up yet still reads as foreground and yields 1, which is why the
                    // foreground click path in handleClickWithListener uses the polling variant.
                    boolean isFront = DeviceUtils2.isAppForeground(context);
                    Logger2.logError("K\u5e94\u7528\u6253\u5f00, \u5f53\u524dApp\u662f\u5426\u8fd8\u5728\u524d\u53f0 : " + isFront);
                    if (isFront) {
                        pi = "1";
                        started = 1;
                    } else {
                        // The app went to the background: the deep link opened another app
                        started = 0;
                        // Registers a lifecycle callback so the actual background-switch time is
                        // reported later through reportDeepLinkSuccess.
                        dispatchAdEvent(ad);
                    }
                } else {
                    pi = "2";
                    Logger2.logError("App\u672a\u5b89\u88c5,K\u5e94\u7528\u6253\u5f00\u5931\u8d25");
                    started = 1;
                }
            }
        } catch (ActivityNotFoundException e) {
            pi = "2";
            Logger2.logError("K\u5e94\u7528\u6253\u5f00\u5931\u8d25,App\u672a\u5b89\u88c5: " + e);
        } catch (Throwable throwable) {
            pi = "3";
            Logger2.logError("K\u5e94\u7528\u6253\u5f00\u5f02\u5e38: " + throwable);
        } finally {
            // Runs on every path, including the null-argument branch, so each call sends exactly
            // one result report with a zero time; pi is still empty only on the branch that
            // returns 0.
            AdTrackingReporter.reportDeeplinkResults(ad, started, pi, 0L);
        }
        return started;
    }

    /**
     * Success path of the polling loop in openDeepLinkDelayed, taken once the host app is seen in
     * the background.
     */
    public static void closeRewardVideo( DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  InstallCallback installCallback) {
        dispatchCloseReward(ad, installCallback);
    }
    /**
     * Adds a one-shot global-layout listener that stores the view's on-screen size in dp into
     * adClickInfo. Nothing happens if any argument is null.
     */
    public static void observeViewSize( Context context,  View view,  AdClickInfo adClickInfo) {
        if (context != null && view != null && adClickInfo != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        int actualWidth = view.getWidth();
                        int actualHeight = view.getHeight();
                        if (actualWidth > 0 && actualHeight > 0 && adClickInfo != null) {
                            int hidewWidth = OpenUtils.px2dip(context, actualWidth);
                            int showHeight = OpenUtils.px2dip(context, actualHeight);
                            adClickInfo.setViewWidth(hidewWidth);
                            adClickInfo.setViewHeight(showHeight);
                            Logger2.logDebug("view\u7684\u5b9e\u9645\u5c55\u793a\u5927\u5c0f,width : " + hidewWidth + " dp ,height : " + showHeight + " dp");
                        }
                        // The listener is removed whether or not a size was stored, so a view
                        // still at zero size on its first layout pass is never measured. If an
                        // exception is thrown before this line, the listener stays and runs again
                        // on the next layout.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Throwable th) {
                        ComposeNodeHelper.logException("\u83b7\u53d6view\u7684\u5b9e\u9645\u5c55\u793a\u5927\u5c0f\u5f02\u5e38: ", th);
                    }
                }
            });
        }
    }

    /**
     * Stores the press point in two forms: parent-relative x/y from getX/getY in pixels, and
     * screen x/y from getRawX/getRawY converted to dp. event must be non-null whenever clickInfo
     * is non-null.
     */
    public static void recordTouchPosition( Context context,  AdClickInfo clickInfo,  MotionEvent event) {
        if (clickInfo != null) {
            clickInfo.setDownParentX(event.getX());
            clickInfo.setDownParentY(event.getY());
            clickInfo.setDownScreenX(OpenUtils.px2dip(context, event.getRawX()));
            clickInfo.setDownScreenY(OpenUtils.px2dip(context, event.getRawY()));
        } else {
            Logger2.logError("adClick\u4e3a\u7a7a,\u6682\u4e0d\u83b7\u53d6\u5c4f\u5e55\u6309\u4e0b\u7684\u5750\u6807");
        }
    }
    /**
     * Always sends the click report; same as handleAdClickReport with enableReport true.
     */
    public static void handleAdClick( Context context,  AdClickInfo clickInfo,  MotionEvent motionEvent,  DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  String name) {
        handleAdClickReport(context, clickInfo, motionEvent, ad, true, name);
    }
    /**
     * Fills the release coordinates the same way recordTouchPosition fills the press ones and sets
     * sld to 0. All fields are set before reportClick, so the report carries both points.
     */
    public static void handleAdClickReport( Context context,  AdClickInfo clickInfo,  MotionEvent event,  DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean enableReport,  String sdkName) {
        if (clickInfo != null) {
            clickInfo.setUpParentX(event.getX());
            clickInfo.setUpParentY(event.getY());
            clickInfo.setUpScreenX(OpenUtils.px2dip(context, event.getRawX()));
            clickInfo.setUpScreenY(OpenUtils.px2dip(context, event.getRawY()));
            clickInfo.setSld(0);
            if (enableReport) {
                AdTrackingReporter.reportClick(context, ad, clickInfo, sdkName);
                return;
            }
            return;
        }
        Logger2.logError(sdkName + "adClick\u4e3a\u7a7a,\u65e0\u6cd5\u89e6\u53d1\u5e7f\u544a\u70b9\u51fb\u4e0a\u62a5\u4e8b\u4ef6");
    }
    /**
     * The third argument is forwarded as dpSwitch, and no download listener is passed.
     */
    public static  void handleClick(Context context,  DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean enableReport, boolean isDeeplinkButton) {
        handleClickWithListener(context, ad, enableReport, isDeeplinkButton, null);
    }
    /**
     * Example of the decision order: an ad with both a deep link and a download URL, clicked while
     * the host app is in the foreground, goes to openDeepLinkDelayed with openFallback true. If no
     * background switch happens within 2 s, delayedDeepLinkFallback opens the download prompt. All
     * exceptions are caught and logged.
     */
    public static void handleClickWithListener( Context context,  DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  boolean dpSwitch,  boolean isDeeplinkButton,  DownloadCallback downloadListener) {
        try {
            if (ad == null) {
                Logger2.logError("\u5168\u5c40\u5904\u7406\u70b9\u51fb\u4e8b\u4ef6\u65b9\u6cd5\u4e2dAd\u4e3anull");
                return;
            }
            Logger2.logError("\u89e6\u53d1\u5e7f\u544a\u54cd\u5e94,\u662f\u5426\u662fdeeplinkButton\u6309\u94ae: " + isDeeplinkButton);
            if (!TextUtils.isEmpty(ad.getDeeplinkUrl()) || !TextUtils.isEmpty(ad.getDeeplinkButton())) {
                // While the host app is in the foreground, the delayed path is used and the
                // result is judged by the background poll rather than right after startActivity
                // returns.
                if (AppLifecycleMonitor.getInstance().isForeground()) {
                    openDeepLinkDelayed(context, ad, dpSwitch, isDeeplinkButton, true, downloadListener, null);
                    return;
                } else if (openDeepLink(context, ad, dpSwitch, isDeeplinkButton) == 1) {
                    if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                        showDownloadPrompt(context, ad, dpSwitch, downloadListener);
                        return;
                    } else {
                        openH5Page(context, ad, dpSwitch);
                        return;
                    }
                } else {
                    return;
                }
            }
            // No deep link is set: a download URL comes first, then a mini program, and the H5
            // page is the last resort.
            if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                showDownloadPrompt(context, ad, dpSwitch, downloadListener);
            } else if (!TextUtils.isEmpty(ad.getMiniAppName()) && !TextUtils.isEmpty(ad.getMiniAppPath())) {
                // Both the mini-program name and path are required. A false result (no stored app
                // id, WeChat not installed, sendReq false, or an exception) falls through to the
                // H5 page.
                if (!openMiniProgram(context, ad)) {
                    openH5Page(context, ad, dpSwitch);
                }
            } else {
                openH5Page(context, ad, dpSwitch);
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u5168\u5c40\u5904\u7406\u70b9\u51fb\u4e8b\u4ef6\u65b9\u6cd5\u51fa\u73b0\u5f02\u5e38 : ", th);
        }
    }
    /**
     * Success outcome: tells the reward callback 0, registers the switch-time report and sends the
     * deep-link tracking report. A non-null installCallback must be a RewardVideoCallback, because
     * the cast requires it.
     */
    public static void dispatchCloseReward( DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  InstallCallback installCallback) {
        if (installCallback != null) {
            RewardVideoPlayActivity.RewardVideoCallback rewardVideoCallback = (RewardVideoPlayActivity.RewardVideoCallback) installCallback;
            rewardVideoCallback.onCallbackResult(0);
        }
        dispatchAdEvent(ad);
        AdTrackingReporter.reportDeeplinkTracking(ad);
    }
    /**
     * Failure outcome: tells the reward callback 1 and reports pi as the reason. It then opens a
     * fallback only when openFallback is true and context and ad are set, preferring the download
     * prompt to the H5 page. If the callback cast or call throws, it returns before reporting or
     * falling back.
     */
    public static void delayedDeepLinkFallback( Context context,  DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  String pi,  DownloadCallback downloadCallback, InstallCallback installCallback, boolean openFallback, boolean dpSwitch) {
        if (installCallback != null) {
            try {
                RewardVideoPlayActivity.RewardVideoCallback rewardVideoCallback = (RewardVideoPlayActivity.RewardVideoCallback) installCallback;
                rewardVideoCallback.onCallbackResult(1);
            } catch (Throwable th) {
                ComposeNodeHelper.logException("dp\u5524\u8d77\u5931\u8d25\u540e\u5904\u7406\u51fa\u73b0\u5f02\u5e38: ", th);
                return;
            }
        }
        try {
            AdTrackingReporter.reportDeeplinkTrackingWithReason(ad, pi);
            if (ad != null && openFallback && context != null) {
                if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                    showDownloadPrompt(context, ad, dpSwitch, downloadCallback);
                } else {
                    openH5Page(context, ad, dpSwitch);
                }
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("dp\u5524\u8d77\u5931\u8d25\u540e\u5904\u7406\u51fa\u73b0\u5f02\u5e38: ", th);
        }
    }
    /**
     * Launches the deep link, then watches on a new background thread whether the host app goes to
     * the background. Each non-null call ends in exactly one outcome: dispatchCloseReward on
     * success, or delayedDeepLinkFallback with code "2" (unresolvable), "1" (timeout) or "3"
     * (exception).
     */
    public static void openDeepLinkDelayed( final Context context,  final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, final boolean deepLinkOptEnabled, final boolean isDeeplinkButton, final boolean openFallback, final DownloadCallback downloadCallback, final InstallCallback installCallback) {
        try {
            if (context == null || ad == null) {
                Logger2.logError("\u6253\u5f00k\u5e94\u7528\u5931\u8d25,context\u6216ad\u4e3a\u7a7a(Delay)");
            } else {
                String realDeeplink = getDeeplinkTarget(ad, isDeeplinkButton);
                final Uri uri = Uri.parse(realDeeplink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // An unresolvable link fails at once with code "2", and no polling thread is
                // started.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    Logger2.logError("App\u672a\u5b89\u88c5,\u6253\u5f00K\u5e94\u7528\u5931\u8d25(Delay)");
                    delayedDeepLinkFallback(context, ad, "2", downloadCallback, installCallback, openFallback, deepLinkOptEnabled);
                } else {
                    String host = uri.getHost();
                    if (!TextUtils.isEmpty(host) && (host.endsWith("taobao.com") || host.endsWith("tmall.com"))) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Logger2.logInfo("\u6253\u5f00K\u5e94\u7528,\u4f18\u5316\u662f\u5426\u5f00\u542f(Delay) : " + deepLinkOptEnabled + " ,deeplinkUrl: " + realDeeplink);
                    startDeepLinkIntent(context, intent, deepLinkOptEnabled, realDeeplink);
                    Logger2.logInfo("\u6253\u5f00K\u5e94\u7528, \u5f00\u542f\u5012\u8ba1\u65f6\u5faa\u73af\u76d1\u542c\u662f\u5426\u5207\u540e\u53f0(Delay)");
                    // A new thread is created on every call; the timeout and background branches
                    // quit it safely once they finish.
                    final HandlerThread handlerThread = new HandlerThread("DPHandlerThread");
                    handlerThread.start();
                    final Handler handler = new Handler(handlerThread.getLooper());
                    // Taken after startActivity, so the 2000 ms window is counted from the launch.
                    final long startTime = System.currentTimeMillis();
                    // Poll every 50 ms for up to 2 s whether the app went to the background
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Example: if the switch is seen about 300 ms after launch, the
                                // poll at that time calls closeRewardVideo. If the app never
                                // leaves the foreground, the first run after 2000 ms (about 40
                                // re-posts at 50 ms) reports code "1" and may open the fallback.
                                if (System.currentTimeMillis() - startTime > 2000) {
                                    handlerThread.quitSafely();
                                    Logger2.logError("\u6253\u5f00K\u5e94\u7528,\u5012\u8ba1\u65f6\u5b8c\u6210\u4ecd\u7136\u672a\u6536\u5230\u5524\u8d77\u7ed3\u679c,\u4e0a\u62a5\u5524\u8d77\u88ab\u62e6\u622a\u4e8b\u4ef6(Delay)");
                                    openDeepLinkWithCallback(context, ad, "1", downloadCallback, installCallback, openFallback, deepLinkOptEnabled);
                                } else if (AppLifecycleMonitor.getInstance().isBackground()) {
                                    handlerThread.quitSafely();
                                    closeRewardVideo(ad, installCallback);
                                } else {
                                    // Re-posts this same Runnable, so startTime and the captured
                                    // arguments carry over between polls.
                                    handler.postDelayed(this, 50);
                                }
                            } catch (Throwable th) {
                                ComposeNodeHelper.logException("\u6253\u5f00K\u5e94\u7528,\u5faa\u73af\u68c0\u6d4b\u662f\u5426\u5207\u540e\u53f0\u65f6\u51fa\u73b0\u5f02\u5e38(Delay) : ", th);
                                openDeepLinkWithCallback(context, ad, "3", downloadCallback, installCallback, openFallback, deepLinkOptEnabled);
                            }
                        }
                    });
                }
            }
        } catch (ActivityNotFoundException e) {
            // A missing handler found here is failure code "2", the same code as the
            // unresolvable-link branch.
            Logger2.logError("\u6253\u5f00K\u5e94\u7528\u5931\u8d25,App\u672a\u5b89\u88c5(Delay): " + e);
            delayedDeepLinkFallback(context, ad, "2", downloadCallback, installCallback, openFallback, deepLinkOptEnabled);
        } catch (Throwable th) {
            // Any other error before the poll starts is failure code "3".
            ComposeNodeHelper.logException("\u6253\u5f00K\u5e94\u7528\u5f02\u5e38(Delay): ", th);
            delayedDeepLinkFallback(context, ad, "3", downloadCallback, installCallback, openFallback, deepLinkOptEnabled);
        }
    }
    /**
     * Opens WebViewActivity with the URL and the dpSwitch flag as extras. NEW_TASK lets a
     * non-Activity context start it. An empty URL or a null context is only logged, and exceptions
     * are caught.
     */
    public static void openWebView( Context context,  String sp, boolean dpSwitch) {
        try {
            if (!TextUtils.isEmpty(sp)) {
                if (context != null) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_url", sp);
                    intent.putExtra("dp_switch", dpSwitch);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Logger2.logError("\u4e0b\u8f7d\u5f39\u6846\u4e2d\u70b9\u51fb\u94fe\u63a5\u65e0\u6cd5\u8df3\u8f6cWebView,Activity\u4e3anull");
                }
            } else {
                Logger2.logError("\u4e0b\u8f7d\u5f39\u6846\u4e2d\u70b9\u51fb\u94fe\u63a5\u65e0\u6cd5\u8df3\u8f6cWebView,url\u5730\u5740\u4e3a\u7a7a");
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u4e0b\u8f7d\u5f39\u6846\u4e2d\u70b9\u51fb\u94fe\u63a5\u6253\u5f00H5\u9875\u9762\u5f02\u5e38 : ", th);
        }
    }
    public static String getDeeplinkTarget( DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  boolean deeplinkButton) {
        if (ad == null) {
            return "";
        }
        return (!deeplinkButton || TextUtils.isEmpty(ad.getDeeplinkButton())) ? ad.getDeeplinkUrl() : ad.getDeeplinkButton();
    }
    /**
     * If the link starts with any non-empty prefix from the ad config, the raw intent is started
     * and the chooser option is skipped. Every exception, including ActivityNotFoundException, is
     * caught here, so a failed launch from this call never reaches the callers' catch blocks.
     */
    public static void startDeepLinkIntent(Context context, Intent intent, boolean deepLinkOptEnabled, String realDeeplink) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdConfig config = SdkGlobals.getAdConfig();
            if (config != null && config.getDeeplinkPrefixes() != null && config.getDeeplinkPrefixes().size() > 0) {
                for (String specialSp : config.getDeeplinkPrefixes()) {
                    if (!TextUtils.isEmpty(specialSp) && realDeeplink.startsWith(specialSp)) {
                        Logger2.logInfo("\u6253\u5f00K\u5e94\u7528,dp\u5f00\u5934\u7b26\u5408\u7279\u6b8a\u6807\u8bb0,\u5ffd\u7565\u8df3\u8f6c\u4f18\u5316");
                        context.startActivity(intent);
                        return;
                    }
                }
            }
            if (deepLinkOptEnabled) {
                // The link is wrapped in a chooser with an empty title. The chooser intent gets
                // its own NEW_TASK flag, because the flag on the inner intent does not apply to
                // launching the chooser.
                intent = Intent.createChooser(intent, "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u5904\u7406\u5e7f\u544a\u914d\u7f6e\u4e2d\u7684deeplink\u5f00\u5934\u5217\u8868\u5f02\u5e38: ", th);
        }
    }
    /**
     * Registers a lifecycle listener that receives the background-switch time and forwards it to
     * reportDeepLinkSuccess.
     */
    public static void dispatchAdEvent( DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        AppLifecycleMonitor.getInstance().addListener(time -> reportDeepLinkSuccess(ad, time));
    }
    /**
     * Only a positive switch time is reported, as status 0 with an empty code; zero or negative
     * values are only logged.
     */
    public static void reportDeepLinkSuccess( DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, long changeTime) {
        Logger2.logInfo("deepLink\u6210\u529f\u5524\u8d77\u5e94\u7528\u5207\u540e\u53f0\u65f6\u95f4 : " + changeTime);
        if (changeTime > 0) {
            AdTrackingReporter.reportDeeplinkResults(ad, 0, "", changeTime);
        }
    }
    /**
     * Moves downloadOrInstallApp onto the main thread, through the Activity when possible, else
     * through the global main handler. With neither available the prompt is dropped after a log.
     */
    public static void showDownloadPrompt( Context context,  DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean dpSwitch,  DownloadCallback downloadCallback) {
        try {
            if (context != null && ad != null) {
                Runnable showDownloadRunnable = () -> downloadOrInstallApp(ad, context, dpSwitch, downloadCallback);
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(showDownloadRunnable);
                } else if (SdkGlobals.getMainHandler() != null) {
                    SdkGlobals.getMainHandler().post(showDownloadRunnable);
                } else {
                    Logger2.logError("\u6253\u5f00\u4e0b\u8f7d\u63d0\u793a\u5f39\u6846\u5931\u8d25,\u65e0\u6cd5\u5207\u6362\u4e3b\u7ebf\u7a0b");
                }
            } else {
                Logger2.logError("\u6253\u5f00\u4e0b\u8f7d\u63d0\u793a\u5f39\u6846\u5931\u8d25,Context\u6216ad \u4e3a\u7a7a");
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u6253\u5f00\u4e0b\u8f7d\u63d0\u793a\u5f39\u6846\u5f02\u5e38: ", th);
        }
    }
    /**
     * Tries in order: launch the app if its package is installed; install a cached APK if one
     * exists; show a toast if the URL is already downloading; otherwise open DownloadActivity.
     */
    public static void downloadOrInstallApp( DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  Context context, boolean dpSwitch,  DownloadCallback downloadCallback) {
        try {
            String pkgName = ad.getPackageName();
            if (!TextUtils.isEmpty(pkgName)) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
                    if (intent != null && intent.resolveActivity(packageManager) != null) {
                        Logger2.logInfo("\u51c6\u5907\u4e0b\u8f7d\u5e94\u7528,\u6839\u636e\u5305\u540d\u68c0\u67e5\u624b\u673a\u5df2\u5b58\u5728\u8fd9\u4e2a\u5e94\u7528,\u76f4\u63a5\u6253\u5f00 : " + pkgName);
                        // Unlike the deep-link paths, this checks whether the package name
                        // contains the words, not a host suffix; a match gets the same
                        // task-clearing flags.
                        if (pkgName.contains("taobao") || pkgName.contains("tmall")) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        Logger2.logInfo("\u6253\u5f00\u5373\u5c06\u4e0b\u8f7d\u7684\u5e94\u7528,\u4f18\u5316\u662f\u5426\u5f00\u542f : " + dpSwitch);
                        // With dpSwitch set, the launch intent is wrapped in a chooser, just as
                        // startDeepLinkIntent does for deep links.
                        if (dpSwitch) {
                            intent = Intent.createChooser(intent, "");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return;
                        }
                        context.startActivity(intent);
                        return;
                    }
                }
            }
            // The cache file name comes from the app name. A timestamp name is new on each call,
            // so reuse of a cached APK depends on the ad carrying a usable app name.
            String fileName = ad.getAppName();
            // isPlainFileName rejects separators and "." or "..", which keeps the file inside the
            // download directory.
            if (TextUtils.isEmpty(fileName) || !isPlainFileName(fileName)) {
                fileName = System.currentTimeMillis() + "";
            }
            File uservice = new File(CacheFileStore.getDownloadDir(context), fileName + ".apk");
            if (uservice.exists()) {
                // The install-complete report is sent as soon as a cached APK is found, before the
                // installer is started.
                AdTrackingReporter.reportInstallComplete(context, ad);
                Uri apkUri = FileUriUtil.getUriForFileSafe(context, uservice);
                Logger2.logInfo("\u4e0b\u8f7d\u524d\u53d1\u73b0 " + fileName + ".apk\u5305\u5b58\u5728,\u76f4\u63a5\u5b89\u88c5, uri= " + apkUri);
                context.startActivity(DeviceUtils2.createInstallIntent(apkUri));
                return;
            }
            List<String> pendingUrls = ApkDownloader.pendingUrls;
            // Duplicate clicks are detected by matching the download URL against ApkDownloader's
            // shared pendingUrls list.
            if (pendingUrls != null && pendingUrls.size() > 0 && ApkDownloader.pendingUrls.contains(ad.getDownloadUrl())) {
                DeviceUtils2.showToast(context, "\u5e94\u7528\u6b63\u5728\u4e0b\u8f7d\u4e2d");
                Logger2.logError(fileName + " \u6b63\u5728\u4e0b\u8f7d\u4e2d,\u91cd\u590d\u70b9\u51fb\u4e0b\u8f7d\u65e0\u6548");
                return;
            }
            // DownloadActivity gets the ad through a static setter, so this call must come before
            // the activity is started.
            DownloadActivity.setAdData(ad, dpSwitch, downloadCallback);
            Intent intent = new Intent(context, DownloadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u6253\u5f00\u4e0b\u8f7d\u5e94\u7528\u63d0\u793a\u5f39\u6846\u5f02\u5e38: ", th);
        }
    }
    /**
     * Moves downloadFromWebView onto the main thread in the same way as showDownloadPrompt; a null
     * context is ignored with no log.
     */
    public static void startH5Download( Context context,  String downloadUrl,  String packageName) {
        if (context != null) {
            try {
                Runnable downloadRunnable = () -> downloadFromWebView(packageName, context, downloadUrl);
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(downloadRunnable);
                } else if (SdkGlobals.getMainHandler() != null) {
                    SdkGlobals.getMainHandler().post(downloadRunnable);
                } else {
                    Logger2.logError("H5\u89e6\u53d1\u7684\u4e0b\u8f7d\u5931\u8d25,\u65e0\u6cd5\u5207\u6362\u4e3b\u7ebf\u7a0b");
                }
            } catch (Throwable th) {
                ComposeNodeHelper.logException("H5\u89e6\u53d1\u7684\u4e0b\u8f7d\u53d1\u751f\u5f02\u5e38: ", th);
            }
        }
    }
    /**
     * key is used as the APK file name and is replaced by a timestamp when it is empty or not a
     * plain name. Unlike downloadOrInstallApp, it sends no install report, checks the network, and
     * starts ApkDownloader directly with no prompt screen.
     */
    public static void downloadFromWebView( String key, Context context,  String downloadUrl) {
        try {
            String name = null;
            if (!TextUtils.isEmpty(key) && isPlainFileName(key)) {
                name = key;
            } else {
                name = System.currentTimeMillis() + "";
            }
            File apkFile = new File(CacheFileStore.getDownloadDir(context), name + ".apk");
            if (apkFile.exists()) {
                Uri apkUri = FileUriUtil.getUriForFileSafe(context, apkFile);
                Logger2.logInfo("\u4e0b\u8f7d\u524d\u53d1\u73b0 " + name + ".apk\u5305\u5b58\u5728,\u76f4\u63a5\u5b89\u88c5, uri= " + apkUri);
                context.startActivity(DeviceUtils2.createInstallIntent(apkUri));
                return;
            }
            List<String> pendingUrls = ApkDownloader.pendingUrls;
            if (pendingUrls != null && pendingUrls.size() > 0 && ApkDownloader.pendingUrls.contains(downloadUrl)) {
                DeviceUtils2.showToast(context, "\u5e94\u7528\u6b63\u5728\u4e0b\u8f7d\u4e2d");
                Logger2.logError(name + " \u6b63\u5728\u4e0b\u8f7d\u4e2d,\u91cd\u590d\u70b9\u51fb\u4e0b\u8f7d\u65e0\u6548");
            } else if (!NetworkUtils.isNetworkAvailable(context)) {
                DeviceUtils2.showToast(context, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            } else {
                new ApkDownloader().downloadApk(context, name, downloadUrl);
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u5904\u7406WebView\u4e2d\u89e6\u53d1\u7684\u4e0b\u8f7d\u529f\u80fd\u5f02\u5e38: ", th);
        }
    }
    /**
     * Example: "app" gives true, while "a/b", "." and ".." give false. Callers check for empty
     * first, and null must not be passed.
     */
    private static boolean isPlainFileName(String name) {
        return name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0
                && !".".equals(name) && !"..".equals(name);
    }
    /**
     * Uses clickThroughUrl, or landingUrl when that is empty. With neither set, only a log is
     * written; otherwise startWebViewActivity runs on the main thread.
     */
    public static void openH5Page( final Context context,  final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, final boolean dpSwitch) {
        try {
            String url = "";
            if (context == null || ad == null) {
                Logger2.logError("\u8df3\u8f6cWebView\u9875\u9762\u5931\u8d25,context\u6216ad\u4e3a\u7a7a");
            } else {
                if (!TextUtils.isEmpty(ad.getClickThroughUrl())) {
                    url = ad.getClickThroughUrl();
                } else if (!TextUtils.isEmpty(ad.getLandingUrl())) {
                    url = ad.getLandingUrl();
                }
                if (!TextUtils.isEmpty(url)) {
                    String pageUrl = url;
                    Runnable runnableA = () -> startWebViewActivity(context, pageUrl, dpSwitch);
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(runnableA);
                    } else if (SdkGlobals.getMainHandler() != null) {
                        SdkGlobals.getMainHandler().post(runnableA);
                    } else {
                        Logger2.logError("\u8df3\u8f6cWebView\u9875\u9762\u5931\u8d25,\u65e0\u6cd5\u5207\u6362\u4e3b\u7ebf\u7a0b");
                    }
                } else {
                    Logger2.logError("\u65e0\u6cd5\u8df3\u8f6cWebView\u9875\u9762,url\u5730\u5740\u4e3a\u7a7a");
                }
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u6253\u5f00H5\u9875\u9762\u5f02\u5e38 : ", th);
        }
    }
    /**
     * Has no null checks or catch, so callers must pass a non-null context and URL and handle any
     * exception.
     */
    public static void startWebViewActivity( Context context,  String url, boolean dpSwitch) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("dp_switch", dpSwitch);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Returns true only when WeChat's sendReq returns true. It requires a stored third-party app
     * id and an installed WeChat; any failure or exception gives false.
     */
    public static boolean openMiniProgram(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        if (context != null && ad != null) {
            try {
                String wxAppId = CommonStore.getThirdWxAppId(context);
                if (!TextUtils.isEmpty(wxAppId)) {
                    // The WeChat SDK is accessed through reflection
                    Method method = WXAPIFactory.class.getMethod("createWXAPI", Context.class, String.class);
                    method.setAccessible(true);
                    Object iwxapi = method.invoke(WXAPIFactory.class, context, wxAppId);
                    Object bool = iwxapi.getClass().getMethod("isWXAppInstalled").invoke(iwxapi);
                    if (((Boolean) bool).booleanValue()) {
                        Object reqObject = WXLaunchMiniProgram.Req.class.newInstance();
                        Field miniptogramUserName = reqObject.getClass().getDeclaredField("userName");
                        miniptogramUserName.setAccessible(true);
                        miniptogramUserName.set(reqObject, ad.getMiniAppName());
                        Field miniptogramPath = reqObject.getClass().getDeclaredField("path");
                        miniptogramPath.setAccessible(true);
                        miniptogramPath.set(reqObject, ad.getMiniAppPath());
                        // The release mini-program type is read from a static constant on the
                        // request class.
                        Integer ptogram_type = (Integer) reqObject.getClass().getDeclaredField("MINIPTOGRAM_TYPE_RELEASE").get(null);
                        Field miniptogramType = reqObject.getClass().getDeclaredField("miniprogramType");
                        miniptogramType.setAccessible(true);
                        miniptogramType.set(reqObject, ptogram_type);
                        // getMethod matches exact parameter types, so the lookup uses the
                        // request's superclass, which sendReq declares as its parameter type,
                        // rather than Req itself.
                        Method method2 = iwxapi.getClass().getMethod("sendReq", reqObject.getClass().getSuperclass());
                        method2.setAccessible(true);
                        bool = method2.invoke(iwxapi, reqObject);
                        boolean openResult = ((Boolean) bool).booleanValue();
                        Logger2.logInfo("\u6253\u5f00\u5fae\u4fe1\u5c0f\u7a0b\u5e8f\u662f\u5426\u6210\u529f: " + openResult);
                        return openResult;
                    }
                    Logger2.logError("\u624b\u673a\u672a\u5b89\u88c5\u5fae\u4fe1,\u65e0\u6cd5\u6253\u5f00\u5c0f\u7a0b\u5e8f");
                } else {
                    Logger2.logError("wxAppId\u4e3a\u7a7a,\u65e0\u6cd5\u6253\u5f00\u5fae\u4fe1\u5c0f\u7a0b\u5e8f");
                }
            } catch (Throwable th) {
                ComposeNodeHelper.logException("WX\u5c0f\u7a0b\u5e8f\u6253\u5f00\u5f02\u5e38 : ", th);
            }
        }
        return false;
    }
    /**
     * Wraps the caller's listener so every item click is also reported with code power + 101.
     * Example: item 2 is reported as 103. A context that is not an Activity skips the dialog and
     * reports item 0 (code 101) at once.
     */
    public static void showDislike2( final Context context,  final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,  final String logTag,  final DMTemplateAd.DislikeAdListener callback) {
        try {
            if (context != null && ad != null && context instanceof Activity) {
                showDislikeDialog((Activity) context, new DMTemplateAd.DislikeAdListener() {
                    @Override
                    public void onClose() {
                        if (callback != null) {
                            callback.onClose();
                        } else {
                            Logger2.logError(logTag + "DislikeDialog-onClose()\u88ab\u76d1\u542c\u5230,callback\u4e3a\u7a7a");
                        }
                    }

                    @Override
                    public void onItemClick(int power, String message) {
                        if (callback != null) {
                            callback.onItemClick(power, message);
                        } else {
                            Logger2.logError(logTag + "DislikeDialog-onItemClick()\u88ab\u76d1\u542c\u5230,callback\u4e3a\u7a7a");
                        }
                        // Sent after the caller's callback, even when that callback is null.
                        AdTrackingReporter.reportDislikeEvents(ad, power + 101, logTag);
                    }

                    @Override
                    public void onShow() {
                        if (callback != null) {
                            callback.onShow();
                        } else {
                            Logger2.logError(logTag + "DislikeDialog\u663e\u793a\u88ab\u76d1\u542c\u5230,callback\u4e3a\u7a7a");
                        }
                    }
                });
            } else {
                Logger2.logInfo(logTag + "\u7528\u6237\u4f20\u5165\u7684Context\u4e0d\u662fActivity,\u65e0\u6cd5\u5c55\u793aDislike\u5f39\u6846,\u76f4\u63a5\u56de\u8c03\u4e0d\u611f\u5174\u8da3");
                if (callback != null) {
                    callback.onItemClick(0, "\u4e0d\u611f\u5174\u8da3");
                } else {
                    Logger2.logError(logTag + "DislikeDialog-onItemClick()\u88ab\u76d1\u542c\u5230,callback\u4e3a\u7a7a");
                }
                AdTrackingReporter.reportDislikeEvents(ad, 101, logTag);
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException(logTag + "showDislike()\u5904\u7406\u51fa\u73b0\u5f02\u5e38 : ", th);
        }
    }
    /**
     * Needs an ad config with a non-empty dislike-reason map and a usable activity. Otherwise it
     * calls onItemClick(0); when the listener comes from showDislike2, that also produces a 101
     * report.
     */
    public static void showDislikeDialog( final Activity activity,  final DMTemplateAd.DislikeAdListener dislikeAdListener) {
        try {
            AdConfig config = SdkGlobals.getAdConfig();
            Map<Integer, String> reasonList = null;
            if (config != null) {
                reasonList = config.getDislikeReasons();
            }
            if (config != null && reasonList != null && reasonList.size() > 0) {
                if (OpenUtils.checkActivity(activity)) {
                    // The dialog is built and shown on the UI thread, because this method may be
                    // called from another thread.
                    activity.runOnUiThread(() -> showDislikeDialogInternal(activity, config, dislikeAdListener));
                } else {
                    Logger2.logError("Activity \u4e3a\u7a7a,\u6253\u5f00Dislike\u5f39\u6846\u5931\u8d25");
                    if (dislikeAdListener != null) {
                        dislikeAdListener.onItemClick(0, "\u4e0d\u611f\u5174\u8da3");
                    }
                }
            } else {
                Logger2.logError("DislikeDialog\u663e\u793a\u5931\u8d25,AdConfig\u6216dislike\u5217\u8868\u4e3a\u7a7a,\u9ed8\u8ba4\u8fd4\u56de-> 101(\u4e0d\u611f\u5174\u8da3)");
                if (dislikeAdListener != null) {
                    dislikeAdListener.onItemClick(0, "\u4e0d\u611f\u5174\u8da3");
                }
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("DislikeDialog\u663e\u793a\u5f02\u5e38 : ", th);
            if (dislikeAdListener != null) {
                dislikeAdListener.onItemClick(0, "\u4e0d\u611f\u5174\u8da3");
            }
            // The field is cleared after an error so the next request builds a new dialog.
            if (dislikeDialog != null) {
                dislikeDialog = null;
            }
        }
    }
    /**
     * A dialog that is already showing blocks a second one. A held dialog that is not showing is
     * reused as it was built, with its original activity and listener; normally onDialogDismiss
     * has cleared it before then.
     */
    public static void showDislikeDialogInternal( Activity activity,  AdConfig config,  DMTemplateAd.DislikeAdListener listener) {
        try {
            if (dislikeDialog == null) {
                dislikeDialog = new DislikeDialog(activity, config, listener);
            } else if (dislikeDialog.isShowing()) {
                Logger2.logError("DislikeDialog\u5df2\u7ecf\u663e\u793a\u4e86,\u91cd\u590d\u70b9\u51fb\u65e0\u6548");
                return;
            }
            // Set on every call, so a dismiss always clears the static field.
            dislikeDialog.setOnDismissListener(AdClickHandler::onDialogDismiss);
            if (!dislikeDialog.isShowing() && OpenUtils.checkActivity(activity)) {
                dislikeDialog.show();
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u6253\u5f00Dislike\u5f39\u6846\u5f02\u5e38: ", th);
            if (listener != null) {
                listener.onItemClick(0, "\u4e0d\u611f\u5174\u8da3");
            }
        }
    }
    /**
     * Dismiss listener that clears the shared field, so the next showDislikeDialogInternal call
     * builds a new dialog.
     */
    public static void onDialogDismiss(DialogInterface dialog) {
        if (dislikeDialog != null) {
            dislikeDialog = null;
        }
    }
}
