package ads;

import com.baidu.mobads.sdk.api.FeedPortraitVideoView;

/**
 * The portrait video view's listener of a Baidu feed ad: a tap on the video is the ad's click.
 */
public final class DailyPlanRolloverUseCase implements FeedPortraitVideoView.FeedPortraitListener {
    public final NativeAdController ad;

    public DailyPlanRolloverUseCase(NativeAdController ad) {
        this.ad = ad;
    }

    /**
     * Only video taps are forwarded. Each one reports the ad clicked, as event 1009.
     */
    @Override
    public void onVideoClick() {
        ad.onAdClicked();
    }
}
