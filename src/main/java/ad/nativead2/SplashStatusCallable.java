/*
 * Answers a status or request-id query about the bridge's splash ad, chosen by kind, and reads the
 * ad when call runs rather than at construction.
 */
package ad.nativead2;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.concurrent.Callable;

public final class SplashStatusCallable implements Callable {

    /** Selects which value is returned. */
    public final int kind;
    /** The ad whose values are read. */
    public final SplashAdBridge owner;

    public SplashStatusCallable(SplashAdBridge owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private Object getStatus() {
        KsSplashScreenAd splashAd = owner.splashAd;
        // Returns 2 for a held, enabled ad, and 4 when none is loaded or the SDK reports it
        // disabled.
        return splashAd != null && splashAd.isAdEnable() ? 2 : 4;
    }

    private Object getRequestId() {
        try {
            BaseKSAd splashAd = owner.splashAd;
            if (splashAd != null) {
                // The id is the "llsid" entry of the ad's extra info, as a string. A missing entry
                // or any exception gives null.
                Object requestId = splashAd.getMediaExtraInfo().get("llsid");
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
                // kind 0 selects the status, and every other value, negative ones included,
                // selects the request id.
                return getStatus();
            default:
                return getRequestId();
        }
    }
}
