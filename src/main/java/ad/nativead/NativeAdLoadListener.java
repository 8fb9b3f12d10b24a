/*
 * Turns the result of a native ad load into holder objects and handler messages. On an error or an
 * empty list it reports a code to the NativeAdLoader. Otherwise, for each non-null ad it creates a
 * NativeAdHolder that shares the loader's callback and announces the holder under code 8128 with
 * key 8035. It then fills a SparseArray with the ad's app info, texts, pattern and button type and
 * sends it under code 8140. Finally the loader receives one callback entry per non-null ad.
 */
package ad.nativead;

import android.content.Context;
import android.util.SparseArray;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.AdAppInfo;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import androidx.core.content.b_2;

public final class NativeAdLoadListener
        implements WindNativeUnifiedAd.WindNativeAdLoadListener {

    public final NativeAdLoader loader;

    public final Context context;

    public NativeAdLoadListener(NativeAdLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public final void onAdError(WindAdError windAdError, String adSourceId) {
        NativeAdLoader value = loader;
        // A null error still reports a failure, with code 80001 and a fixed message.
        if (windAdError != null) {
            value.reportCode(windAdError.getErrorCode(), windAdError.getMessage());
        } else {
            value.reportCode(
                    80001, "error is null");
        }
    }

    @Override
    public final void onAdLoad(List adInfo, String adSourceId) {
        // A null or empty list counts as a failure, with code 80001 and a message saying the
        // request succeeded but no ad is available.
        if (adInfo == null || adInfo.isEmpty()) {
            loader.reportCode(
                    80001,
                    "请求成功，但无广告可用");
        } else {
            ArrayList<Function<SparseArray, Void>> list = new ArrayList<>();
            for (Object obj : adInfo) {
                WindNativeAdData item = (WindNativeAdData) obj;
                if (item != null) {
                    Function<SparseArray, Void> callback = loader.getCallback();
                    Context context = this.context;
                    NativeAdLoader helper = this.loader;
                    NativeAdHolder buffer = new NativeAdHolder();
                    buffer.handler = callback;
                    SparseArray<Object> params = new SparseArray<>();
                    b_2.B(8128, params, -99999987, -99999985, Void.class);
                    params.put(8035, buffer);
                    callback.apply(params);
                    // These fields are set after the 8128 announcement, so a handler that reads
                    // the holder during that call sees only its handler filled in.
                    buffer.isVideoAd = false;
                    buffer.context = context;
                    buffer.nativeData = item;
                    buffer.loader = helper;
                    SparseArray<Object> adItem = new SparseArray<>();
                    // App info is optional. When it is null nothing is stored, and any Throwable
                    // while reading it is printed and skipped, so the fields below are still
                    // filled. The app size is stored twice: as a long under 8078 and in its own
                    // type under 8047.
                    try {
                        AdAppInfo mInfo = item.getAdAppInfo();
                        if (mInfo != null) {
                            adItem.put(8056, mInfo.getAppName());
                            adItem.put(8057, mInfo.getAuthorName());
                            adItem.put(8080, mInfo.getPrivacyAgreementUrl());
                            adItem.put(8081, mInfo.getVersionName());
                            adItem.put(8079, mInfo.getPermissionsUrl());
                            adItem.put(8551, mInfo.getDescriptionUrl());
                            adItem.put(8078, (long) mInfo.getAppSize());
                            adItem.put(8047, mInfo.getAppSize());
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    adItem.put(8046, item.getDesc());
                    adItem.put(8048, item.getIconUrl());
                    adItem.put(8045, item.getTitle());
                    adItem.put(8061, item.getCTAText());
                    // The title goes under both 8045 and 8049.
                    adItem.put(8049, item.getTitle());
                    int k;
                    // The pattern type sets the value under 8060: 0 gives -1, 1 gives 5, 2 gives 3
                    // and 3 gives 4. Types 2 and 3 also store the holder's media layout under
                    // 8053. Any other type stores neither key.
                    switch (item.getAdPatternType()) {
                        case 0:
                            adItem.put(8060, -1);
                            break;
                        case 1:
                            adItem.put(8060, 5);
                            break;
                        case 2:
                            adItem.put(8053, buffer.getMediaLayout());
                            adItem.put(8060, 3);
                            break;
                        case 3:
                            adItem.put(8053, buffer.getMediaLayout());
                            adItem.put(8060, 4);
                            break;
                    }
                    String btnStr = item.getCTAText() == null ? "" : item.getCTAText();
                    // Button-text rules: text containing "下载" gives 4; text containing "详情", or
                    // lacking "拨打", gives 3; only text with "拨打" and no "详情" gives 5. A null CTA
                    // text is treated as empty and gives 3.
                    if (btnStr.contains("下载")) {
                        k = 4;
                    } else if (btnStr.contains("详情") || !btnStr.contains("拨打")) {
                        k = 3;
                    } else {
                        k = 5;
                    }
                    adItem.put(8059, k);
                    adItem.put(8033, false);
                    // Only the 8140 message is guarded by a null check on the holder's handler.
                    Function<SparseArray, Void> callback1 = buffer.handler;
                    if (callback1 != null) {
                        b_2.B(8140, adItem, -99999987, -99999985, Void.class);
                        callback1.apply(adItem);
                    }
                    // The list collects the loader's callback, not the holder, so a list of ads
                    // that all share one callback gives repeated entries.
                    list.add(callback);
                }
            }
            // This runs even when every ad was null, in which case the list is empty.
            loader.reportEvents(list);
        }
    }
}
