/*
 * Receives a feed ad's rendered height in dp, logs it at warning level with the ad's unit id, and
 * resumes the waiting coroutine with that height boxed as a Float.
 */
package braneno.app.ui.feature_word_detail;

import co.touchlab.kermit.Severity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class FeedAdHeightCallback implements Function1 {
    public final CancellableContinuation continuation;
    public final LoadedFeedAd loadedFeedAd;

    public FeedAdHeightCallback(CancellableContinuation continuation, LoadedFeedAd loadedFeedAd) {
        this.continuation = continuation;
        this.loadedFeedAd = loadedFeedAd;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value arrives untyped. Any Number is accepted and read as a float.
        float floatValue = ((Number) obj).floatValue();
        co.touchlab.kermit.Logger.Companion.w("Word detail express feed ad rendered unitId=" + this.loadedFeedAd.getUnitId() + " heightDp=" + floatValue, null, "GroMoreAds");
        // A CancellableContinuation may resume only once, so a cancelled wait or a second height
        // report is ignored.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Float.valueOf(floatValue));
        }
        return Unit.INSTANCE;
    }
}
