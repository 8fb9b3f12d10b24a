/*
 * Receives portrait-video feed ad results for a FeedVideoLoader and turns the first returned ad
 * into a NativeAdController. Failures and empty results go to the loader's notifyLoadFail. On
 * success the controller is filled with the response, the config, bidding info and a video view,
 * listeners are attached, and notifyLoadSuccess is called. Landing-page and video-download events
 * are ignored.
 */
package ads;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class FeedNativeListener implements BaiduNativeManager.FeedAdListener {

    public final FeedVideoLoader owner;
    public final Context context;

    public FeedNativeListener(FeedVideoLoader FeedVideoLoader, Context context) {
        this.owner = FeedVideoLoader;
        this.context = context;
    }

    @Override
    public final void onLpClosed() {
    }

    @Override
    public final void onNativeFail(int i, String s, NativeResponse nativeResponse) {
        // The error code and message are passed through unchanged.
        this.owner.notifyLoadFail(i, s);
    }

    @Override
    public final void onNativeLoad(List list) {
        FeedVideoLoader loader = this.owner;
        // A null or empty list is treated as a failure with code 80001.
        if (list == null || list.size() <= 0) {
            loader.notifyLoadFail(80001, "加载成功无数据");
        } else {
            List ads = new ArrayList();
            Function callback = loader.getCallback();
            Context applicationContext = context.getApplicationContext();
            // Only the first response is used, and any further ads in the list are dropped.
            XAdNativeResponse response = (XAdNativeResponse) list.get(0);
            NativeAdController ad = new NativeAdController(loader, callback);
            ad.destroyed = false;
            // A weak reference to the application context, not the caller's, keeps the controller
            // from holding the passed context alive.
            ad.contextRef = new WeakReference<>(applicationContext);
            ad.nativeResponse = response;
            ad.adConfig = loader.config;
            SparseArray<Object> extraInfo = new SparseArray<>();
            // Client bidding stores the eCPM as a number under key 8016. A missing or non-numeric
            // value becomes 0 and negatives are clamped, so "-5" gives 0.0 and "12.5" gives 12.5.
            // Server bidding stores the raw string under 8058 instead.
            if (loader.isClientBidding()) {
                double price = 0.0;
                try {
                    price = Double.valueOf(response.getECPMLevel());
                } catch (Exception ignored) {
                }
                price = Math.max(price, 0);
                extraInfo.put(8016, price);
            } else if (loader.isServerBidding()) {
                extraInfo.put(8058, response.getECPMLevel());
            }

            extraInfo.put(8033, true);
            extraInfo.put(8059, AdsRuntimeConfig.mapActionType(response.getAdActionType()));
            ad.setExtraInfo(extraInfo);

            ad.videoView = new FeedPortraitVideoView(applicationContext);
            // Muting follows the config's isTracking flag.
            ad.videoView.setVideoMute(ad.adConfig.isTracking());

            response.setAdPrivacyListener(new DefenseGameSession(ad));
            ad.videoView.setFeedPortraitListener(new DailyPlanRolloverUseCase(ad));

            // The list passed on holds the loader's callback object, not the controller or the
            // response.
            ads.add(callback);
            loader.notifyLoadSuccess(ads);
        }
    }

    @Override
    public final void onNoAd(int i, String s, NativeResponse nativeResponse) {
        this.owner.notifyLoadFail(i, s);
    }

    @Override
    public final void onVideoDownloadFailed() {

    }

    @Override
    public final void onVideoDownloadSuccess() {
    }

}
