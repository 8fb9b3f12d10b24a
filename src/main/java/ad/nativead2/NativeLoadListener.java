/*
 * Receives the result of a native ad load and turns each KsNativeAd into a NativeAdBridge. For
 * each ad it wires interaction, video-play and download listeners. It copies the ad's text, app
 * details, price and material into a SparseArray of integer keys, applies them with applyProps,
 * and attaches the listeners to the ad. The callbacks of all bridges are reported together once
 * the whole list is processed; a load error or an empty list is reported as a code instead.
 */
package ad.nativead2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import ads.config.AdConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import mediation.baidu.AdCallbackHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class NativeLoadListener implements KsLoadManager.NativeAdListener {

    public final AdCallbackHolder request;
    public final NativeAdLoader loader;
    public final Context context;
    public final AdConfig config;

    public NativeLoadListener(NativeAdLoader loader, AdCallbackHolder request, Context context, AdConfig config) {
        this.loader = loader;
        this.request = request;
        this.context = context;
        this.config = config;
    }

    @Override
    public final void onError(int code, String message) {
        request.reportCode(code, message);
    }

    @Override
    public final void onNativeAdLoad(List<KsNativeAd> list) {
        if (list == null || list.isEmpty()) {
            // error callback
            request.reportCode(80001, "返回广告位列表空");
        } else {
            final ArrayList<Function> results = new ArrayList<>();
            for (KsNativeAd ksNativeAd : list) {
                // A new callback is taken for each ad, passed to its bridge and added to the
                // reported list.
                Function callback = request.getCallback();
                // The loader's initialized flag is copied onto each bridge as asyncEnabled.
                boolean asyncEnabled = loader.initialized;
                NativeAdBridge bridge = new NativeAdBridge(request, callback);
                bridge.viewListener = new NativeAdInteractionListener(bridge);
                bridge.playListener = new NativeVideoPlayListener(bridge);
                bridge.interactionListener = new ApkDownloadListenerAdapter(bridge);
                bridge.context = context;
                bridge.nativeAd = ksNativeAd;
                bridge.config = config;
                bridge.asyncEnabled = asyncEnabled;

                SparseArray params = new SparseArray();
                params.put(8061, bridge.nativeAd.getActionDescription());
                params.put(8046, bridge.nativeAd.getAdDescription());
                params.put(8048, bridge.nativeAd.getAppIconUrl());
                // The name falls back from app name to product name to an empty string, and the
                // same value is stored under both 8049 and 8056.
                String name = "";
                if (!TextUtils.isEmpty(bridge.nativeAd.getAppName())) {
                    name = bridge.nativeAd.getAppName();
                } else if (!TextUtils.isEmpty(bridge.nativeAd.getProductName())) {
                    name = bridge.nativeAd.getProductName();
                }
                params.put(8049, name);
                params.put(8045, bridge.nativeAd.getAdSource());
                // 8055 is true only for interaction type 1, while 8059 separately stores a_2.a of
                // the type.
                params.put(8055, bridge.nativeAd.getInteractionType() == 1);
                params.put(8033, false);
                params.put(8082, (double) bridge.nativeAd.getAppScore());
                params.put(8056, name);
                params.put(8057, bridge.nativeAd.getCorporationName());
                // 8047 holds the package size cast to int, while 8078 holds the value as returned.
                params.put(8047, (int) bridge.nativeAd.getAppPackageSize());
                params.put(8078, bridge.nativeAd.getAppPackageSize());
                params.put(8081, bridge.nativeAd.getAppVersion());
                params.put(8079, bridge.nativeAd.getPermissionInfoUrl());
                params.put(8080, bridge.nativeAd.getAppPrivacyUrl());
                // A Throwable from getIntroductionInfoUrl is printed and only key 8551 is left
                // out; the rest of the ad is still processed.
                try {
                    params.put(8551, bridge.nativeAd.getIntroductionInfoUrl());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                params.put(8059, com.ot.pubsub.g.a_2.a(bridge.nativeAd.getInteractionType()));
                // The price is added only when the request supports it, clamped at zero as a
                // double, so -5 becomes 0.0 and 120 stays 120.0.
                if (request.isSupported()) {
                    double ecpm = bridge.nativeAd.getECPM();
                    params.put(8016, Math.max(ecpm, 0));
                }
                // Material type 2 is stored as 8060=3 with the first image's URL, height and
                // width; if the list is null or empty, or its first entry is null, 8060 is not set
                // at all.
                if (bridge.nativeAd.getMaterialType() == 2) {
                    if (bridge.nativeAd.getImageList() != null && !bridge.nativeAd.getImageList().isEmpty() && bridge.nativeAd.getImageList().get(0) != null) {
                        params.put(8060, 3);
                        KsImage ksImage = bridge.nativeAd.getImageList().get(0);
                        params.put(8050, ksImage.getImageUrl());
                        params.put(8051, ksImage.getHeight());
                        params.put(8052, ksImage.getWidth());
                    }
                } else if (bridge.nativeAd.getMaterialType() == 3) {
                    if (bridge.nativeAd.getImageList() != null && bridge.nativeAd.getImageList().size() > 0) {
                        params.put(8060, 4);
                        ArrayList<String> imageList = new ArrayList<>();
                        for (KsImage ksImage : bridge.nativeAd.getImageList()) {
                            imageList.add(ksImage.getImageUrl());
                        }
                        params.put(8053, imageList);
                    }
                } else if (bridge.nativeAd.getMaterialType() == 1 || bridge.nativeAd.getMaterialType() == 8) {
                    params.put(8060, 5);
                    KsImage ksImage = bridge.nativeAd.getVideoCoverImage();
                    if (ksImage == null) {
                        if (bridge.nativeAd.getImageList() != null && !bridge.nativeAd.getImageList().isEmpty() && bridge.nativeAd.getImageList().get(0) != null) {
                            ksImage = bridge.nativeAd.getImageList().get(0);
                        }
                    }
                    if (ksImage != null) {
                        params.put(8050, ksImage.getImageUrl());
                        params.put(8051, ksImage.getHeight());
                        params.put(8052, ksImage.getWidth());
                    }
                } else {
                    params.put(8060, -1);
                }
                bridge.applyProps(params);
                bridge.nativeAd.setVideoPlayListener(bridge.playListener);
                bridge.nativeAd.setDownloadListener(bridge.interactionListener);
                results.add(callback);
            }
            // loaded callback
            request.reportEvents(results);
        }
    }
}
