package braneno.app.ui.feature_word_detail;

import co.touchlab.kermit.Severity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import logging.LoggerConfig;
import logging.LoggerProvider;

/**
 * Receives the rendered ad height in dp, logs it at Warn level, and resumes the waiting coroutine
 * with that height.
 */
public final class FeedAdHeightCallback implements Function1 {
    public final CancellableContinuation continuation;
    public final LoadedFeedAd loadedFeedAd;

    public FeedAdHeightCallback(CancellableContinuation continuation, LoadedFeedAd loadedFeedAd) {
        this.continuation = continuation;
        this.loadedFeedAd = loadedFeedAd;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        com.google.common.reflect.s logger = LoggerProvider.Companion;
        LoadedFeedAd loadedFeedAd = this.loadedFeedAd;
        boolean shouldLog = true;
        // This level check keeps the log message from being built when Warn logging is off.
        if (((LoggerConfig) logger.a).minSeverity.compareTo(Severity.Warn) <= 0) {
            String message = "Word detail express feed ad rendered unitId=" + loadedFeedAd.unitId + " heightDp=" + floatValue;
            if (((LoggerConfig) logger.a).minSeverity.compareTo(Severity.Warn) > 0) {
                shouldLog = false;
            }
            if (shouldLog) {
                logger.e(Severity.Warn, "GroMoreAds", message, null);
            }
        }
        // The active check makes later height reports ignored after the first resume or after
        // cancellation.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Result.constructor_impl(Float.valueOf(floatValue)));
        }
        return Unit.INSTANCE;
    }
}
