/*
 * Reads one value from the bridge's current native ad, selected by kind: 0 gives video width, 1
 * video height, 2 video URL, and any other value the request id. Each read returns a fallback
 * instead of throwing when no ad is held. Values are taken when call runs.
 */
package ad.nativead2;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public final class NativeAdValueCallable implements Callable {

    /** Selects which value is returned. */
    public final int kind;
    /** The ad whose values are read. */
    public final NativeAdBridge owner;

    public NativeAdValueCallable(NativeAdBridge owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private Object getVideoWidth() {
        KsNativeAd nativeAd = owner.nativeAd;
        // Returns 0 when no ad is held, for example before a load result has arrived; the same
        // applies to the height below.
        return Integer.valueOf(nativeAd == null ? 0 : nativeAd.getVideoWidth());
    }

    private Object getVideoHeight() {
        KsNativeAd nativeAd = owner.nativeAd;
        return Integer.valueOf(nativeAd == null ? 0 : nativeAd.getVideoHeight());
    }

    private Object getVideoUrl() {
        // The URL is read only when isAdReady is true and an ad is held; otherwise the empty
        // string is returned.
        if (owner.isAdReady()) {
            KsNativeAd nativeAd = owner.nativeAd;
            if (nativeAd != null) {
                return nativeAd.getVideoUrl();
            }
        }
        return "";
    }

    private Object getRequestId() {
        try {
            BaseKSAd nativeAd = owner.nativeAd;
            if (nativeAd != null) {
                // Returns the "llsid" extra-info entry as text. A missing entry, or any exception
                // while reading the map, yields null.
                Object requestId = nativeAd.getMediaExtraInfo().get("llsid");
                if (requestId != null) {
                    return requestId.toString();
                }
            }
        } catch (Throwable th) {
            // unavailable extra info means no request id
        }
        return null;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return getVideoWidth();
            case 1:
                return getVideoHeight();
            case 2:
                return getVideoUrl();
            // Negative kinds and kinds above 2 also end here.
            default:
                return getRequestId();
        }
    }
}
