/*
 * Shows the cold-start splash ad after the minimum splash delay and a bounded wait for its load.
 * If the load times out or fails, or the show request fails, it calls completeAdGate instead.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull
import braneno.ads.app.platform.SplashAdScene

internal suspend fun MainViewModel.runColdStartAdShow(
    minSplash: Deferred<*>,
    coldStartAdLoad: Deferred<Result<Unit>>
) {
    minSplash.await()
    // After the minimum splash time, the ad load gets up to 8 seconds before the splash ad is skipped
    val loadResult: Result<Unit>? = withTimeoutOrNull(8000L) {
        coldStartAdLoad.await()
    }
    // A timeout yields null and a failed load yields a failure, and both skip the ad. The reason
    // falls back to the timeout text when there is no exception message.
    if (loadResult == null || loadResult.isFailure) {
        val reason = loadResult?.exceptionOrNull()?.message
            ?: "load not ready within 8000ms"
        Logger.w("SplashAds") { "Cold start splash skipped: $reason" }
        coldStartAdLoad.cancel()
        completeAdGate()
        return
    }

    Logger.d("SplashAds") { "Cold start splash show begin" }
    // On success the gate is not completed here. It is completed only if the show request fails.
    adGateway.showSplashAd(SplashAdScene.ColdStart)
        .onSuccess {
            Logger.d("SplashAds") { "Cold start splash show requested" }
        }.onFailure { error ->
            Logger.w(error, tag = "SplashAds") { "Cold start splash show failed" }
            completeAdGate()
        }
}
