/*
 * Supplies one public monitor object; the given video ad is not stored.
 */
package app.ad.nativead;

import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.VideoAd;

public final class VideoAdLock {
    public final Object lock = new Object();

    public VideoAdLock(VideoAd videoAd) {
    }
}
