/*
 * Bridges the ad SDK's express-ad load callbacks to a suspended coroutine. An error or an empty
 * list resumes it with an IllegalStateException, and the first loaded ad resumes it with success.
 * When the coroutine is no longer active, a late ad is kept in the shared per-unit queue in
 * readyAdsByUnit, which holds at most one ad, and any further ad is destroyed.
 */
package braneno.app.ui.feature_word_detail

import android.content.Context
import co.touchlab.kermit.Logger
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.util.ArrayDeque
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import foreground.ActivityTracker

class GroMoreFeedAdListener(
    private val continuation: CancellableContinuation<TTNativeExpressAd>,
    private val startTimeMs: Long,
    private val cache: WordDetailGroMoreFeedAdLoader,
    private val request: FeedAdConfig,
) : TTAdNative.NativeExpressAdListener {

    override fun onError(errorCode: Int, errorMessage: String?) {
        // With a null message, orEmpty yields an empty string and trim drops the trailing space,
        // so code 5 gives "GroMore feed ad failed: 5".
        val message = "GroMore feed ad failed: $errorCode ${errorMessage.orEmpty()}".trim()
        Logger.w("GroMoreAds") { "$message durationMs=${System.currentTimeMillis() - startTimeMs}" }
        // The isActive check keeps a cancelled or already-resumed continuation from being resumed
        // again.
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(IllegalStateException(message)))
        }
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        val ad = ads?.firstOrNull()
        if (ad == null) {
            if (continuation.isActive) {
                continuation.resumeWith(Result.failure(IllegalStateException("GroMore feed ad is empty")))
            }
            return
        }
        Logger.i("GroMoreAds") {
            "Word detail feed ad loaded unitId=${request.feedId} durationMs=${System.currentTimeMillis() - startTimeMs}"
        }
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(ad))
        } else {
            // The caller already gave up waiting, so keep the ad for the next request.
            val unitId = request.feedId
            val queue = WordDetailGroMoreFeedAdLoader.readyAdsByUnit.getOrPut(unitId) { ArrayDeque() }
            val appId = runCatching {
                (ActivityTracker.weakContext?.get() as? Context)?.let { cache.loadAdConfig(it.applicationContext, null).appId }.orEmpty()
            }.getOrDefault("")
            if (unitId !in adUnitIds) unitId == appId
            // The queue holds one ad per unit. If an ad is already queued for this unit, the newer
            // one is destroyed rather than replacing it.
            if (queue.size >= 1) {
                WordDetailGroMoreFeedAdLoader.destroyAd(ad)
            } else {
                queue.addLast(ad)
                Logger.w("GroMoreAds") { "Word detail feed ad cached late success unitId=$unitId size=${queue.size}/1" }
            }
        }
    }
}
