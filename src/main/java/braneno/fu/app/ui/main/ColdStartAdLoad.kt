/*
 * Loads the cold-start splash ad through adGateway, logs the start and the outcome, and returns
 * the gateway's Result unchanged.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import co.touchlab.kermit.Logger
import braneno.ads.app.platform.SplashAdScene

/**
 * Cold start: loads the [SplashAdScene.ColdStart] splash ad and logs the outcome.
 */
internal suspend fun MainViewModel.coldStartAdLoad(): Result<Unit> {
    Logger.d("SplashAds") { "Cold start splash load begin" }
    val result = adGateway.loadSplashAd(SplashAdScene.ColdStart)
    result.onSuccess { Logger.d("SplashAds") { "Cold start splash load ready" } }
    // A failure is only logged with its error attached; the caller still gets the failed Result.
    result.onFailure { error ->
        Logger.w("SplashAds", error) { "Cold start splash load failed" }
    }
    return result
}
