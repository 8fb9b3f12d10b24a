/*
 * Turns the GroMore SDK start callback into a one-shot coroutine result: success resumes with
 * Unit, and failure resumes with an IllegalStateException carrying the trimmed code and message.
 * Both outcomes are logged under the GroMoreAds tag.
 */
package braneno.ads.app.platform;

import co.touchlab.kermit.Logger;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuation;

public final class SdkStartCallback implements TTAdSdk.Callback {
    public final CancellableContinuation continuation;

    @Override
    public void fail(int code, String message) {
        CancellableContinuation continuation = this.continuation;
        String error = StringsKt.trim((CharSequence) ("GroMore SDK start failed: " + code + " " + (message != null ? message : ""))).toString();
        // The failure is logged at Warn even if the continuation is no longer active.
        Logger.Companion.w(error, null, "GroMoreAds");

        // Resuming only while active means a callback arriving after cancellation, or a second
        // callback, is logged but otherwise ignored.
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException(error)));
        }

    }

    @Override
    public void success() {
        Logger.Companion.i("GroMore SDK started", null, "GroMoreAds");

        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }

    }

    public SdkStartCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
