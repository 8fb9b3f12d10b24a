/*
 * Builds UnionTracker protobuf messages that combine ad tracker data with device and configuration
 * fields, AES-encrypts them, and sends them as the "tr" parameter through the SDK HTTP client.
 * Single-ad events (win, lwin, click, impression, custom URL) go through sendTrackRequest or
 * reportAsync. These move the work onto the SDK executor and end in buildSdkTracker and
 * postTracker. Batch reports from reportRequestTrackers use buildBatchSdkTracker, which carries a
 * list of DSP trackers. postTracker clears that list once the server accepts it.
 */
package com.bririvan.sdk.adload;

import android.content.Context;
import ComposeNodeHelpers.ComposeNodeHelper;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.common.utils.DeviceUtils;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.util.AesUtil;
import com.bririvan.sdk.util.DeviceUtils2;
import androidx.core.content.b_2;

import java.util.HashMap;
import java.util.List;

public class TrackReporter {
    /**
     * Returns early on a null context or tracker. Otherwise it reports through reportToUrl, which
     * passes isWin=false, so the message carries no bid price.
     */
    public static void reportWin(final Context context, final ChannelAdTracker adTracker, final String tag) {
        if (context == null || adTracker == null) {
            AdLog.logError(tag + "上报失败,参数为空");
            return;
        }
        sendTrackRequest(context, "https://sdk-track.example/union/win", adTracker, tag);
    }

    public static void reportLwin(final Context context, final ChannelAdTracker adTracker, final String tag) {
        if (context == null || adTracker == null) {
            AdLog.logError(tag + "上报失败,参数为空");
            return;
        }
        sendTrackRequest(context, "https://sdk-track.example/union/lwin", adTracker, tag);
    }

    /**
     * The only path with isWin=true, so the tracker's bid price is added to the message. This
     * method has no null check of its own and builds on the calling thread. reportAsync does the
     * null check and runs it on the executor.
     */
    public static void reportImpression(final Context context, final ChannelAdTracker adTracker, final String tag) {
        postTracker(buildSdkTracker(context, adTracker.getTemplateId(), adTracker, true, tag), "https://sdk-track.example/union/imp", tag, null);
    }

    public static void reportClick(final Context context, final ChannelAdTracker adTracker, final String tag) {
        if (context == null || adTracker == null) {
            AdLog.logError(tag + "上报失败,参数为空");
            return;
        }
        sendTrackRequest(context, "https://sdk-track.example/union/clk", adTracker, tag);
    }

    /**
     * The list is read on the executor thread after this method returns. Callers pass a copy that
     * no other thread modifies, as SplashAdManager does.
     */
    public static void reportRequestTrackers(final Context context, final int templateId, final String url, final String codeId, final List<UnionTracker.UnionDspTracker> requestTrackers, final String tag) {
        try {
            final String logTag = "聚合SDK->" + tag;
            SdkGlobals.getExecutor().submit(new Runnable() {
                @Override
                public final void run() {
                    TrackReporter.postTracker(TrackReporter.buildBatchSdkTracker(context, templateId, codeId, requestTrackers, logTag), url, logTag, requestTrackers);
                }
            });
        } catch (Throwable th) {
            ComposeNodeHelper.logException(tag + "请求异常 : ", th);
        }
    }

    public static void reportAsync(final Context context, final ChannelAdTracker adTracker, String tag) {
        final String logTag = "聚合SDK->" + tag;
        if (context == null || adTracker == null) {
            AdLog.logError(logTag + "上报失败,参数为空");
            return;
        }
        try {
            // The impression is built and posted off the caller's thread. A rejected submit is
            // only logged.
            SdkGlobals.getExecutor().submit(() -> reportImpression(context, adTracker, logTag));
        } catch (Throwable th) {
            ComposeNodeHelper.logException(logTag + "请求异常 : ", th);
        }
    }

    public static void reportToUrl(Context context, ChannelAdTracker adTracker, String tag, String url) {
        postTracker(buildSdkTracker(context, adTracker.getTemplateId(), adTracker, false, tag), url, tag, null);
    }

    /**
     * A null tracker or an empty encryption result is logged, and nothing is sent. The encryption
     * call receives the tag along with the bytes.
     */
    public static void postTracker(final UnionTracker.UnionSdkTracker adTracker, final String url, final String tag, final List<UnionTracker.UnionDspTracker> requestTrackers) {
        if (adTracker != null) {
            byte[] data = adTracker.toByteArray();
            String body = AesUtil.encryptBytes(data, tag);
            AdLog.logDebug(tag + "请求数据 : " + adTracker + " \n加密之后 = " + body);
            if (!TextUtils.isEmpty(body)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("tr", body);
                SdkGlobals.getHttpClient().getWithParams(url, map, new HttpCallback() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        // The response bytes are decoded with the platform default charset, and
                        // only for the log.
                        AdLog.logDebug(tag + "上报成功 , req_id = " + adTracker.getReqId() + " -> " + new String(bytes));
                        // Only batch reports pass a list. It is cleared only when the send
                        // succeeds, so a failed send leaves it as it was.
                        List list = requestTrackers;
                        if (list != null) {
                            list.clear();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        StringBuilder sb = new StringBuilder();
                        b_2.D(sb, tag, "上报失败 : ", msg, " , req_id = ");
                        sb.append(adTracker.getReqId());
                        AdLog.logError(sb.toString());
                    }
                });
            } else {
                AdLog.logError(tag + "上报取消,加密失败");
            }
        } else {
            AdLog.logError(tag + "请求失败 : ");
        }
    }

    /**
     * Any exception while filling the builder stops the filling. The fields set before it are kept
     * and the partial message is still built and sent. Example: if getUserAgent throws, the user
     * agent, IPs, platform, brand, model and package name stay unset.
     */
    public static UnionTracker.UnionSdkTracker buildBatchSdkTracker(Context context, int templateId, String codeId, List<UnionTracker.UnionDspTracker> requestTrackers, String tag) {
        UnionTracker.UnionSdkTracker.Builder sdkTracker = UnionTracker.UnionSdkTracker.newBuilder();
        try {
            SdkGlobals.getRuntimeSettings().getSdkVersion();
            sdkTracker.setSdkVersion("3.5.9");
            // Each message gets a fresh request id, so a retried report cannot be matched to its
            // earlier attempt by id.
            sdkTracker.setReqId(DeviceUtils2.generateUuid());
            sdkTracker.setExchangeId(SdkGlobals.getUnionConfigManager().getExchangeId());
            sdkTracker.setAdZoneId(codeId);
            if (requestTrackers != null) {
                // A null list leaves the message with no DSP trackers, but it is still sent.
                sdkTracker.addAllUnionDspTracker(requestTrackers);
            }
            sdkTracker.setBidMode(UnionTracker.CostMode.CPM);
            sdkTracker.setCostMode(UnionTracker.CostMode.CPM);
            sdkTracker.setDevGroup(DeviceUtils2.randomInt(100));
            sdkTracker.setApplicationId(SdkGlobals.getUnionConfigManager().getConfigStatus());
            sdkTracker.setTemplateId(templateId);
            sdkTracker.setImei(DeviceUtils.imei);
            sdkTracker.setImeiMd5(DeviceUtils.imeiMd5);
            sdkTracker.setOaid(DeviceUtils.oaid);
            sdkTracker.setOaidMd5(DeviceUtils.oaidMd5);
            sdkTracker.setAndroidId(DeviceUtils.androidId);
            sdkTracker.setUserAgent(DeviceUtils2.getUserAgent(context));
            sdkTracker.setClientIp(DeviceUtils.ipAddress);
            sdkTracker.setClientIpv6(DeviceUtils.ipv6Address);
            sdkTracker.setPlatform(UnionTracker.Platform.Android);
            sdkTracker.setBrand(DeviceUtils.brand);
            sdkTracker.setModel(DeviceUtils.model);
            sdkTracker.setPackageName(context.getPackageName());
        } catch (Throwable th) {
            try {
                AdLog.logError(tag + "上报异常 : " + th);
            } catch (Throwable th2) {
            }
        }
        return sdkTracker.build();
    }

    /**
     * Differs from buildBatchSdkTracker in three ways. The zone id comes from the ad tracker, the
     * message carries one DSP tracker built from it, and the bid price is added only when isWin is
     * true. The same partial-build rule on exceptions applies.
     */
    public static UnionTracker.UnionSdkTracker buildSdkTracker(Context context, int templateId, ChannelAdTracker adTracker, boolean isWin, String tag) {
        UnionTracker.UnionSdkTracker.Builder sdkTracker = UnionTracker.UnionSdkTracker.newBuilder();
        try {
            SdkGlobals.getRuntimeSettings().getSdkVersion();
            sdkTracker.setSdkVersion("3.5.9");
            sdkTracker.setReqId(DeviceUtils2.generateUuid());
            sdkTracker.setExchangeId(SdkGlobals.getUnionConfigManager().getExchangeId());
            // adTracker is dereferenced inside the try block, so a null tracker produces a message
            // with only the version fields set.
            sdkTracker.setAdZoneId(adTracker.getDmCodeId());
            sdkTracker.addUnionDspTracker(OpenUtils.createChannelTracker(adTracker, tag));
            sdkTracker.setBidMode(UnionTracker.CostMode.CPM);
            sdkTracker.setCostMode(UnionTracker.CostMode.CPM);
            if (isWin) {
                sdkTracker.setBid(adTracker.getBidPrice());
            }
            sdkTracker.setDevGroup(DeviceUtils2.randomInt(100));
            sdkTracker.setApplicationId(SdkGlobals.getUnionConfigManager().getConfigStatus());
            sdkTracker.setTemplateId(templateId);
            sdkTracker.setImei(DeviceUtils.imei);
            sdkTracker.setImeiMd5(DeviceUtils.imeiMd5);
            sdkTracker.setOaid(DeviceUtils.oaid);
            sdkTracker.setOaidMd5(DeviceUtils.oaidMd5);
            sdkTracker.setAndroidId(DeviceUtils.androidId);
            sdkTracker.setUserAgent(DeviceUtils2.getUserAgent(context));
            sdkTracker.setClientIp(DeviceUtils.ipAddress);
            sdkTracker.setClientIpv6(DeviceUtils.ipv6Address);
            sdkTracker.setPlatform(UnionTracker.Platform.Android);
            sdkTracker.setBrand(DeviceUtils.brand);
            sdkTracker.setModel(DeviceUtils.model);
            sdkTracker.setPackageName(context.getPackageName());
        } catch (Throwable th) {
            try {
                AdLog.logError(tag + "上报异常 : " + th);
            } catch (Throwable th2) {
            }
        }
        return sdkTracker.build();
    }

    /**
     * Prefixes the tag and moves the whole build-and-post onto the SDK executor. If the submit
     * fails, the error is logged under the unprefixed tag.
     */
    public static void sendTrackRequest(final Context context, final String url, final ChannelAdTracker adTracker, final String tag) {
        String logTag = "聚合SDK->" + tag;
        try {
            SdkGlobals.getExecutor().submit(() -> reportToUrl(context, adTracker, logTag, url));
        } catch (Throwable th) {
            ComposeNodeHelper.logException(tag + "请求异常 : ", th);
        }
    }
}
