/*
 * Holds one app-wide suspended caller awaiting a string result, plus a message; both methods lock
 * the object and clear the two fields together.
 */
package braneno.ads.app.platform

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

object PendingContinuationHolder {
    var pendingContinuation: CancellableContinuation<Result<String>>? = null
    var pendingMessage: String? = null

    @Synchronized
    fun clearPending(continuation: CancellableContinuation<Result<String>>) {
        // The identity check means a caller clearing its own finished wait cannot erase a newer
        // continuation stored since then.
        if (pendingContinuation === continuation) {
            pendingContinuation = null
            pendingMessage = null
        }
    }

    @Synchronized
    fun failPending(message: String) {
        val continuation = pendingContinuation ?: return
        pendingContinuation = null
        pendingMessage = null
        if (continuation.isActive) {
            continuation.resume(Result.failure(IllegalStateException(message)))
        }
    }
}
