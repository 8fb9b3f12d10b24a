package ad.nativead2;

import com.kwad.sdk.api.BaseKSAd;

import java.util.concurrent.Callable;

/**
 * Reads a Kuaishou ad's request id (llsid) off the caller's thread (no source in the tree; written
 * from its callers): kind 2 a banner's, 4 a native wrapper's, any other an interstitial's; null
 * when there is no ad or no id.
 */
public final class MediaInfoTask implements Callable<String> {
    public final Object owner;
    public final int kind;

    public MediaInfoTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String call() {
        // Kind picks the owner's class and the cast sits outside the try, so an owner of another
        // class throws ClassCastException to the caller.
        BaseKSAd ad = kind == 2 ? ((BannerAdapter) owner).bannerAd
                : kind == 4 ? ((NativeAdWrapper) owner).nativeAd
                : ((InterstitialAdapter) owner).interstitialAd;
        try {
            if (ad != null) {
                // A null extra-info map or any failure reading it ends in the catch and yields
                // null.
                Object llsid = ad.getMediaExtraInfo().get("llsid");
                if (llsid != null) return llsid.toString();
            }
        } catch (Throwable ignored) {
            // unavailable extra info means no request id
        }
        return null;
    }
}
