package braneno.fu.app.ui.feature_word_detail

import braneno.app.ui.feature_word_detail.AdSdkStartCallback
import com.bytedance.sdk.openadsdk.TTAdSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the ad SDK reports that it has started.
internal class EnsureSdkStarted4 {
    /**
     * The coroutine stays suspended until the start callback resumes it or the coroutine is
     * cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { cont ->
            TTAdSdk.start(AdSdkStartCallback(cont))
        }
    }
}
