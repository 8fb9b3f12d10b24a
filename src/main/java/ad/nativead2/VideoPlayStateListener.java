package ad.nativead2;

import com.kwad.sdk.api.KsNativeAd;

/**
 * The video listener NativeAdWrapper gives its ad (no source in the tree; written from
 * NativeAdWrapper, which makes it with nothing to report to): it takes the video's events and
 * passes none on.
 */
public final class VideoPlayStateListener implements KsNativeAd.VideoPlayListener {
    /**
     * Every callback is empty, so no video event reaches any other listener.
     */
    @Override public void onVideoPlayReady() { }
    @Override public void onVideoPlayStart() { }
    @Override public void onVideoPlayPause() { }
    @Override public void onVideoPlayResume() { }
    @Override public void onVideoPlayComplete() { }
    @Override public void onVideoPlayError(int code, int extra) { }
}
