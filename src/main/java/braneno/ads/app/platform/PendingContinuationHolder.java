package braneno.ads.app.platform;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Holds at most one pending continuation and its message; every access is synchronized on the
 * instance.
 */
public final class PendingContinuationHolder {
    public static kotlinx.coroutines.k pendingContinuation;
    public static String pendingMessage;
    public static final PendingContinuationHolder INSTANCE = new PendingContinuationHolder();

    /**
     * Clears only if the given continuation is still the pending one, so a newer request is never
     * dropped.
     */
    public final synchronized void clearPending(kotlinx.coroutines.k continuation) {
        if (pendingContinuation == continuation) {
            pendingContinuation = null;
            pendingMessage = null;
        }
    }

    /**
     * Clears the fields before resuming, so a failure is delivered once; a cancelled continuation
     * is only cleared.
     */
    public final synchronized void failPending(String str) {
        kotlinx.coroutines.k continuation = pendingContinuation;
        if (continuation == null) {
            return;
        }
        pendingContinuation = null;
        pendingMessage = null;
        if (continuation.isActive()) {
            continuation.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(new IllegalStateException(str))))));
        }
    }
}
