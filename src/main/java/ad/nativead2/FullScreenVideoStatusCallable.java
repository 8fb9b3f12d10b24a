/*
 * Answers one of two queries about the bridge's current full-screen ad, chosen by kind: 0 gives a
 * status number and any other value gives the request id. Values are read when call runs, not when
 * the callable is built.
 */
package ad.nativead2;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.util.concurrent.Callable;

public final class FullScreenVideoStatusCallable implements Callable {

    /** Selects which value is returned. */
    public final int kind;
    /** The ad whose values are read. */
    public final FullScreenVideoBridge owner;

    public FullScreenVideoStatusCallable(FullScreenVideoBridge owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private Object getStatus() {
        KsFullScreenVideoAd fullScreenAd = owner.fullScreenAd;
        // Returns 2 only when an ad is held and the SDK reports it enabled, and 4 otherwise,
        // including before any load.
        return fullScreenAd != null && fullScreenAd.isAdEnable() ? 2 : 4;
    }

    private Object getRequestId() {
        try {
            BaseKSAd fullScreenAd = owner.fullScreenAd;
            if (fullScreenAd != null) {
                // The id is the "llsid" entry of the ad's extra info, converted to a string. A
                // missing entry gives null, and any exception, such as one from a null map, is
                // caught and also gives null.
                Object requestId = fullScreenAd.getMediaExtraInfo().get("llsid");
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
                return getStatus();
            // Every kind other than 0, negative values included, selects the request id.
            default:
                return getRequestId();
        }
    }
}
