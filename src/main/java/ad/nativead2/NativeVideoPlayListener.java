/*
 * Forwards native-ad video start, completion and error callbacks to the NativeAdBridge. The pause,
 * resume and ready callbacks are ignored.
 */
package ad.nativead2;

import com.kwad.sdk.api.KsNativeAd;

public final class NativeVideoPlayListener implements KsNativeAd.VideoPlayListener {
    public final NativeAdBridge adHolder;

    public NativeVideoPlayListener(NativeAdBridge adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onVideoPlayStart() {
        adHolder.onVideoStart();
    }

    @Override
    public void onVideoPlayPause() {
    }

    @Override
    public void onVideoPlayResume() {
    }

    @Override
    public void onVideoPlayComplete() {
        adHolder.onVideoComplete();
    }

    @Override
    public void onVideoPlayError(int i, int i2) {
        // The first SDK code becomes the error code and the second appears only inside the
        // message. For example, (1, -38) gives code 1 and "Android MediaPlay Error Code :-38".
        adHolder.onVideoError(i, "Android MediaPlay Error Code :" + i2);
    }

    @Override
    public void onVideoPlayReady() {
    }
}
