/*
 * Suspends a coroutine until the ad SDK finishes starting. success resumes the waiting
 * continuation with Unit, and fail resumes it with an IllegalStateException that carries the error
 * code and message. Both paths check isActive first, so a cancelled wait is not resumed.
 */
package braneno.app.ui.feature_word_detail;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuation;

public final class AdSdkStartCallback implements TTAdSdk.Callback {

    public final CancellableContinuation continuation;

    public AdSdkStartCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void fail(int i, String str) {
        CancellableContinuation continuation = this.continuation;
        // Resuming a CancellableContinuation that has already resumed throws, so a late or
        // repeated callback is dropped here.
        if (continuation.isActive()) {
            if (str == null) {
                str = "";
            }
            // A null message becomes empty, and trim then removes the trailing space. For example,
            // code 7 gives "... failed: 7" rather than "... failed: 7 ".
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException(StringsKt.trim("GroMore SDK start failed: " + i + " " + str).toString())));
        }
    }

    @Override
    public final void success() {
        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
