/*
 * One task class serves several callers, with taskType fixed by the constructor used and the
 * single argument stored as payload. Type 0 handles a native ad image, 1 loads an ad from the
 * server, 2 notifies network listeners, 3 requests remote config, 4 wakes threads waiting for the
 * advertising id, 5 shows an animated loading placeholder and 6 takes a banner view. runTask casts
 * payload back according to the type. Loading relies on the ad's RequestLimiter: while its state
 * is 1 a further load is rejected, and a timeout timer marks the running request as timed out.
 */
package app.ad.nativead;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.common.base.z;
import com.google.crypto.tink.shaded.protobuf.d2_2;
import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.MediaView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad.BannerAdView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAd;

import ad.cache.AdCacheManager;
import app.ad.common.AdError;
import app.ad.common.LoadingDetachListener;
import app.adid.AdvertisingIdHelper;
import app.mapper.GlobalSettings;
import app.config.ConfigServer;
import app.http.HttpClientProvider;
import app.limit.RequestLimiter;
import db.AdLogger;
import app.model.AdRequestParams;
import app.net.ServerConfig;
import app.report.AdRequestInfo;
import app.response.ResponseStatus;
import handler.MainHandlerHolder;
import app.runtime.RuntimeState;
import app.stats.AdEventCounter;
import app.system.ConstantsHolder;
import app.task.JumpTask;
import app.timer.TimeoutTask;
import app.util.TimeUtils;
import app.util.UuidUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class NativeAdTask extends JumpTask {

    /**
     * The runtime type of payload depends on taskType, so each cast in runTask is valid only in
     * its matching case.
     */
    public final Object payload;

    public final int taskType;

    public NativeAdTask(NativeAd paramNativeAd, ImageView paramImageView) {
        // The ImageView argument is not stored; only the ad becomes payload.
        super("BaseNativeAd", "download image", 1);
        this.taskType = 0;
        this.payload = paramNativeAd;
    }

    public NativeAdTask(MediaView paramMediaView) {
        super("Columbus-MediaView", "showLoadingImage", 1);
        this.taskType = 5;
        this.payload = paramMediaView;
    }

    @Override
    public final void runTask() {
        int taskType = this.taskType;
        switch (taskType) {
            case 0: {
                NativeAd nativeAd = (NativeAd) payload;
                // Any exception here is logged under the image message and ends the task. For
                // isMSAAd() ads the inner try first logs its own exception under LocalAdManager,
                // then carries on into the outer block.
                try {
                    if (nativeAd.isMSAAd()) {
                        nativeAd.getAdIconUrl();
                        try {
                            Handler handler = MainHandlerHolder.mainHandler;
                            String str = ConstantsHolder.buildConfigClass;
                            throw null;
                        } catch (Exception exception1) {
                            AdLogger.error("LocalAdManager", "e:", exception1);
                        }
                    }
                    throw null;
                } catch (Exception exception) {
                    AdLogger.error("BaseNativeAd", "download native image exception: ", exception);
                    return;
                }
            }
            case 1: {
                // Counter key 1 is recorded before any check, so rejected loads are counted too.
                AdEventCounter.record(1);
                AdRequestInfo startInfo = new AdRequestInfo();
                // One timestamp goes into both startInfo and the ad's requestInfo, which is
                // created on first use, so later result events measure from the same start.
                long startTime = startInfo.startTime = System.currentTimeMillis();
                BaseNativeAd ad = (BaseNativeAd) payload;
                Context context = ad.context;
                if (ad.requestInfo == null) {
                    ad.requestInfo = new AdRequestInfo();
                }
                ad.requestInfo.startTime = startTime;
                startInfo.status = 0;
                // startInfo feeds the start event (createEvent(8)) and resultInfo feeds the result
                // event (createEvent(9)); both begin with status 0.
                AdRequestInfo resultInfo = new AdRequestInfo();
                resultInfo.status = 0;
                resultInfo.type = 1;
                resultInfo.source = 0;
                String tagId = ad.tagId;
                try {
                    if (!TextUtils.isEmpty(tagId) && AdCacheManager.getInstance().flagH) {
                        int slotId;
                        if (!TextUtils.isEmpty(tagId)) {
                            // The slot id is the third dot-separated part of tagId, and it is read
                            // only when there are more than three parts. For "a.b.17.c" this gives
                            // 17, which is then mapped to 1. A non-numeric part, or three parts or
                            // fewer, gives -1 and the slot step is skipped.
                            String[] parts = tagId.split("\\.");
                            if (parts.length > 3 && !TextUtils.isEmpty(parts[2])) {
                                try {
                                    slotId = Integer.parseInt(parts[2]);
                                } catch (Exception exception1) {
                                    slotId = -1;
                                }
                            } else {
                                slotId = -1;
                            }
                        } else {
                            slotId = -1;
                        }
                        if (slotId != -1) {
                            if (slotId == 17) {
                                slotId = 1;
                            }
                            // Only slots 1, 4 and 16 consult the event counters and the cache
                            // list.
                            if (slotId == 1 || slotId == 4 || slotId == 16) {
                                if (AdEventCounter.counters.get(slotId) != null) {
                                    throw new ClassCastException();
                                }
                                List list = AdCacheManager.getInstance().getCacheList();
                                if (list != null && !list.isEmpty()) {
                                    Iterator iterator = list.iterator();
                                    if (iterator.hasNext()) {
                                        if (iterator.next() == null) {
                                            throw null;
                                        }
                                        throw new ClassCastException();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception exception1) {
                    // slot lookup failures do not stop the request
                }
                resultInfo.flag = 0;
                try {
                    // The precheck on the context runs first. A returned error is sent as the
                    // start event's error code and passed to onAdError, and the limiter is never
                    // touched.
                    AdError preError = AdError.precheck(context);
                    if (preError != null) {
                        startInfo.errorCode = preError.code;
                        ad.sendEvent(startInfo, BaseNativeAd.createEvent(8));
                        ad.onAdError(preError);
                    } else if (ad.requestLimiter.state == 1) {
                        startInfo.errorCode = AdError.ALREADY_LOADING.code;
                        ad.sendEvent(startInfo, BaseNativeAd.createEvent(8));
                    } else {
                        ad.sendEvent(startInfo, BaseNativeAd.createEvent(8));
                        RequestLimiter limiter = ad.requestLimiter;
                        // The timeout is loadTimeoutSeconds in milliseconds, so 5 becomes 5000.
                        // Any earlier timer is cancelled before state is set to 1 and a fresh
                        // TimeoutTask is scheduled, so only one timer runs per limiter.
                        int timeoutMs = AdCacheManager.getInstance().loadTimeoutSeconds * 1000;
                        limiter.cancelTimer();
                        limiter.state = 1;
                        Timer timer = new Timer();
                        limiter.timer = timer;
                        timer.schedule(new TimeoutTask(limiter), timeoutMs);
                        String bidPayload = ad.bidPayload;
                        String apiHost = ServerConfig.apiHost;
                        // A non-empty bidPayload selects the bidding endpoint; otherwise the plain
                        // ad endpoint is used.
                        String url = TextUtils.isEmpty(bidPayload) ? "https://service.example/post/csv3"
                                : "https://service.example/colbidding/getadm";
                        AdsenseRequest adsenseRequest = new AdsenseRequest(url);
                        AdRequestParams params = BaseNativeAd.buildRequestParams(ad);
                        String requestPayload = ad.bidPayload;
                        adsenseRequest.context = context;
                        adsenseRequest.params = params;
                        adsenseRequest.bidPayload = requestPayload;
                        // send() hands back its result directly, and any exception it throws goes
                        // to the catch below.
                        z response = adsenseRequest.send();
                        // Duration is the end time minus startInfo.startTime; a start of 1000 and
                        // an end of 1350 give 350 ms.
                        resultInfo.durationMs = (resultInfo.endTime = System.currentTimeMillis()) - startInfo.startTime;
                        // If the timeout timer already fired, only a TIMEOUT result event is sent.
                        // The response is ignored and onAdError is not called here.
                        if (ad.requestLimiter.isTimedOut()) {
                            resultInfo.resultCode = AdError.TIMEOUT.code;
                            ad.sendEvent(resultInfo, BaseNativeAd.createEvent(9));
                        } else {
                            Object body = response.c;
                            // With c null, the AdError in d_3, when present, is rebuilt with the
                            // same code and message and true as the third argument. When d_3 is
                            // absent, NO_RESPONSE is used instead. Either way the result event
                            // follows.
                            if (body == null) {
                                if (response.d_3 != null) {
                                    AdError responseError = (AdError) response.d_3;
                                    int code = responseError.code;
                                    String message = responseError.message;
                                    ad.onAdError(new AdError(code, message, true));
                                    resultInfo.resultCode = ((AdError) response.d_3).code;
                                    resultInfo.serverTime = response.b;
                                } else {
                                    AdError noResponse = AdError.NO_RESPONSE;
                                    ad.onAdError(noResponse);
                                    resultInfo.resultCode = noResponse.code;
                                }
                                AdLogger.warn("BaseNativeAd", "No ad Response from server !");
                                ad.sendEvent(resultInfo, BaseNativeAd.createEvent(9));
                            } else {
                                resultInfo.serverTime = response.b;
                                // Only a non-success status sends the result event at this point;
                                // a success status sends none here.
                                if ((resultInfo.resultCode = ((AdResponse) body).statusCode) != ResponseStatus.SUCCESS.code) {
                                    ad.sendEvent(resultInfo, BaseNativeAd.createEvent(9));
                                }
                                List ads = ((AdResponse) response.c).ads;
                                if (!GlobalSettings.isNullOrEmpty(ads)) {
                                    if (ads.get(0) == null) {
                                        throw null;
                                    }
                                    throw new ClassCastException();
                                }
                                // Reached when the ads list is null or empty; the ad is told
                                // NO_FILL.
                                ad.onAdError(AdError.NO_FILL);
                                AdLogger.warn("BaseNativeAd", "Ad not fill !");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every exception in the load path ends the same way: CONNECT_ERROR as the
                    // result code, a result event and onAdError.
                    AdError connectError = AdError.CONNECT_ERROR;
                    resultInfo.resultCode = connectError.code;
                    ad.sendEvent(resultInfo, BaseNativeAd.createEvent(9));
                    ad.onAdError(connectError);
                    AdLogger.error("BaseNativeAd", "connect exception:", e);
                }
                return;
            }
            case 2: {
                long lastCheckTime = AdCacheManager.getInstance().lastCheckTime;
                int timeMarker = TimeUtils.marker;
                // abs makes a clock set backwards count too. Once more than 3,600,000 ms (one
                // hour) separate now and lastCheckTime, counter 4 is recorded and the check time
                // is reset, so this runs at most hourly.
                if (Math.abs(System.currentTimeMillis() - lastCheckTime) > 3600000L) {
                    AdEventCounter.record(4);
                    AdCacheManager adCacheManager = AdCacheManager.getInstance();
                    adCacheManager.getClass();
                    adCacheManager.lastCheckTime = System.currentTimeMillis();
                    adCacheManager.cacheStore.getClass();
                }
                // Listeners are held through weak references. Live ones get onNetworkAvailable,
                // and collected ones are removed through the iterator in the same pass.
                Iterator iterator = ((List) ((com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.JsonBufferWriter) payload).getData())
                        .iterator();
                while (iterator.hasNext()) {
                    com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.NetworkAvailableListener networkAvailableListener = (com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.NetworkAvailableListener) ((WeakReference) iterator.next())
                            .get();
                    if (networkAvailableListener != null) {
                        networkAvailableListener.onNetworkAvailable();
                        continue;
                    }
                    iterator.remove();
                }
                return;
            }
            case 3: {
                ConfigServer configServer = (ConfigServer) payload;
                AdCacheManager cacheManager = configServer.cacheManager;
                int intervalMinutes = cacheManager.configIntervalMinutes;
                // A stored 0 is treated as unlimited and so ends at the cap. 0 gives 1440 minutes,
                // or 86,400,000 ms, while 30 gives 1,800,000 ms.
                if (Integer.MAX_VALUE <= intervalMinutes || intervalMinutes == 0) {
                    intervalMinutes = Integer.MAX_VALUE;
                }
                // the refresh interval is capped at one day
                int intervalMs = (intervalMinutes > 1440 ? 1440 : intervalMinutes) * 60000;
                long lastConfigTime = cacheManager.lastConfigTime;
                // A zero lastConfigTime skips the freshness check, so the request is sent.
                // Otherwise a fetch within the interval only clears the loading flag and returns.
                if (lastConfigTime != 0L) {
                    int timeMarker = TimeUtils.marker;
                    if (Math.abs(System.currentTimeMillis() - lastConfigTime) <= intervalMs) {
                        configServer.loading.set(false);
                        return;
                    }
                }
                OkHttpClient client = HttpClientProvider.get();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.addHeader("AD-Accept-Encoding", "gzip");
                String apiHost = ServerConfig.apiHost;
                requestBuilder.url("https://service.example/config/getcolconfig");
                String versionType = "UNKNOWN";
                // Each field falls back to an empty string on null, so no null value is added; gu
                // is the only field that may be missing.
                FormBody.Builder formBuilder = new FormBody.Builder();
                String device = Build.DEVICE;
                formBuilder.add("d", device == null ? "" : device);
                Handler mainHandler = MainHandlerHolder.mainHandler;
                String region = ConstantsHolder.getRegion(null);
                formBuilder.add("r", region == null ? "" : region);
                String locale;
                if (Locale.getDefault() != null) {
                    locale = Locale.getDefault().toString();
                } else {
                    locale = "";
                }
                formBuilder.add("l", locale == null ? "" : locale);
                String appVersion = String.valueOf(-1);
                formBuilder.add("apv", appVersion == null ? "" : appVersion);
                String incremental = Build.VERSION.INCREMENTAL;
                if (TextUtils.isEmpty(incremental)) {
                    incremental = "UNKNOWN";
                }
                formBuilder.add("mv", incremental == null ? "" : incremental);
                String buildClass = ConstantsHolder.buildConfigClass;
                // mvt is chosen in order: A for an alpha build, else S for stable, else D for a
                // development version, else UNKNOWN. When the ro.product.mod_device value read
                // through d2_2.p contains _global, alpha and stable come from that value,
                // Build.TYPE and isDevelopmentVersion. Otherwise they are read by reflection from
                // IS_ALPHA_BUILD and IS_STABLE_VERSION on the build config class. Any failure or
                // non-Boolean value counts as false.
                boolean isAlpha;
                try {
                    if (d2_2.p("ro.product.mod_device", "").contains("_global")) {
                        isAlpha = d2_2.p("ro.product.mod_device", "").contains("_alpha");
                    } else {
                        Object value = Class.forName(buildClass).getField("IS_ALPHA_BUILD").get(null);
                        if (value instanceof Boolean) {
                            isAlpha = (Boolean) value;
                        } else {
                            isAlpha = false;
                        }
                    }
                } catch (Exception exception1) {
                    isAlpha = false;
                }
                if (isAlpha) {
                    versionType = "A";
                } else {
                    boolean isStable;
                    try {
                        if (d2_2.p("ro.product.mod_device", "").contains("_global")) {
                            if ("user".equals(Build.TYPE) && !ConstantsHolder.isDevelopmentVersion()) {
                                isStable = true;
                            } else {
                                isStable = false;
                            }
                        } else {
                            Object value = Class.forName(buildClass).getField("IS_STABLE_VERSION").get(null);
                            if (value instanceof Boolean) {
                                isStable = (Boolean) value;
                            } else {
                                isStable = false;
                            }
                        }
                    } catch (Exception exception1) {
                        isStable = false;
                    }
                    if (isStable) {
                        versionType = "S";
                    } else if (ConstantsHolder.isDevelopmentVersion()) {
                        versionType = "D";
                    }
                }
                formBuilder.add("mvt", versionType);
                String gaid = AdvertisingIdHelper.getInstance().getAdvertisingId();
                formBuilder.add("gaid", gaid == null ? "" : gaid);
                AdvertisingIdHelper advertisingIdHelper = AdvertisingIdHelper.getInstance();
                // When the advertising id is empty or matches the constant compared here, a
                // freshly generated UUID is added as gu.
                if (!(!TextUtils.isEmpty(advertisingIdHelper.getAdvertisingId())
                        && !"00000000-0000-0000-0000-000000000000".equals(advertisingIdHelper.getAdvertisingId()))) {
                    String uuid = UuidUtils.newUuid();
                    formBuilder.add("gu", uuid == null ? "" : uuid);
                }
                // The SDK version goes out with its dots removed.
                String sdkVersion = "4.0.9.0".replace(".", "");
                formBuilder.add("asv", sdkVersion == null ? "" : sdkVersion);
                int runtimeMode = RuntimeState.mode;
                formBuilder.add("mt", "");
                String omValue = AdCacheManager.getInstance().omValue;
                formBuilder.add("om", omValue == null ? "" : omValue);
                AdCacheManager.getInstance().cacheStore.getClass();
                formBuilder.add("md5", "");
                FormBody body = formBuilder.build();
                StringBuilder query = new StringBuilder();
                for (int i = 0; i < body.size(); i++) {
                    query.append(body.encodedName(i));
                    query.append("=");
                    query.append(body.encodedValue(i));
                    query.append("&");
                }
                query.delete(query.length() - 1, query.length());
                requestBuilder.post(body);
                // enqueue returns at once, and configServer.callback receives the response on
                // OkHttp's dispatcher thread.
                client.newCall(requestBuilder.build()).enqueue(configServer.callback);
                return;
            }
            case 4: {
                AdvertisingIdHelper advertisingIdHelper = (AdvertisingIdHelper) payload;
                try {
                    // A string literal is interned, so every use of this same literal locks the
                    // same object. timedOut is set inside the lock, and waiters see it once
                    // notifyAll wakes them.
                    synchronized ("AdvertisingIdHelper") {
                        advertisingIdHelper.timedOut = true;
                        "AdvertisingIdHelper".notifyAll();
                    }
                } catch (Exception exception) {
                    AdLogger.error("stacktrace_tag", "stackerror:", exception);
                }
                return;
            }
            case 5: {
                MediaView mediaView = (MediaView) this.payload;
                // Night mode picks the placeholder drawable and both pulse colours.
                boolean nightMode = ConstantsHolder.isNightMode(MediaView.a(mediaView));
                View view = MediaView.b(mediaView,
                        nightMode ? R.drawable.columbus_image_loading_2 : R.drawable.columbus_image_loading);
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view, "backgroundColor",
                        new int[]{nightMode ? -14408668 : -1512209, nightMode ? -15461355 : -657416});
                // The background colour animates over 500 ms, repeats forever (-1 is INFINITE) and
                // reverses each cycle (mode 2 is REVERSE).
                objectAnimator.setDuration(500L);
                objectAnimator.setEvaluator(new ArgbEvaluator());
                objectAnimator.setRepeatCount(-1);
                objectAnimator.setRepeatMode(2);
                objectAnimator.start();
                // Clearing the MediaView first leaves the placeholder as its only child.
                mediaView.removeAllViews();
                mediaView.addView(view);
                // The running animator is passed with this task to a listener on the MediaView's
                // attach state.
                mediaView.addOnAttachStateChangeListener(new LoadingDetachListener(this, objectAnimator));
                return;
            }
            default: {
                // Type 6 from the banner constructor lands here; that constructor's error argument
                // is not stored.
                BannerAdView bannerAdView = (BannerAdView) payload;
                int j = BannerAdView.j;
                bannerAdView.getClass();
                return;
            }
        }
    }


    public NativeAdTask(BaseNativeAd adClient) {
        super("BaseNativeAd", "load ad", 1);
        this.taskType = 1;
        this.payload = adClient;
    }

    public NativeAdTask(com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.JsonBufferWriter networkManager) {
        super("NetworkManager", "netWorkAvailableExcecute()", 1);
        this.taskType = 2;
        this.payload = networkManager;
    }

    public NativeAdTask(ConfigServer configServer) {
        super("ConfigServer", "create none webview banner", 1);
        this.taskType = 3;
        this.payload = configServer;
    }

    public NativeAdTask(AdvertisingIdHelper advertisingIdHelper) {
        super("AdvertisingIdHelper", "startTimer", 1);
        this.taskType = 4;
        this.payload = advertisingIdHelper;
    }

    public NativeAdTask(BannerAdView bannerAdView, AdError error) {
        super("BannerAdView", "post error", 1);
        this.taskType = 6;
        this.payload = bannerAdView;
    }
}
