package braneno.ads.app.platform;

import co.touchlab.kermit.Severity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

import logging.LogSettings;
import logging.LoggerHolder;

/**
 * Resumes the start coroutine with Unit on success, or with an IllegalStateException on failure.
 */
public final class SdkStartCallback implements TTAdSdk.Callback {
    public final CancellableContinuation continuation;

    @Override
    public void fail(int code, String message) {
        CancellableContinuation continuation = this.continuation;
        // A null SDK message becomes an empty string, so the text never contains the word null.
        String error = kotlin.text.n_2.Y0("GroMore SDK start failed: " + code + " " + (message != null ? message : "")).toString();
        com.google.common.reflect.s logger = LoggerHolder.Companion;
        Severity warn = Severity.Warn;
        // The failure is logged whenever the minimum severity allows Warn, even if the
        // continuation is no longer active.
        if (((LogSettings) logger.a).minimumSeverity.compareTo(warn) <= 0) {
            if (((LogSettings) logger.a).minimumSeverity.compareTo(warn) <= 0) {
                logger.e(warn, "GroMoreAds", error, null);
            }
        }

        // Only the first of fail or success resumes the continuation. Resuming a cancelled or
        // finished continuation would throw.
        if (continuation.isActive()) {
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(new IllegalStateException(error))));
        }

    }

    @Override
    public void success() {
        com.google.common.reflect.s logger = LoggerHolder.Companion;
        Severity info = Severity.Info;
        // Logged at Info before resuming, so the entry is written even when the waiter was
        // cancelled.
        if (((LogSettings) logger.a).minimumSeverity.compareTo(info) <= 0) {
            if (((LogSettings) logger.a).minimumSeverity.compareTo(info) <= 0) {
                logger.e(info, "GroMoreAds", "GroMore SDK started", null);
            }
        }

        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
        }

    }

    public SdkStartCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
