/*
 * Preloads the warm-start splash ad through adGateway, sets adLoading only on success, and logs
 * either outcome.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import co.touchlab.kermit.Logger
import braneno.ads.app.platform.SplashAdScene

/**
 * Warm start: preloads [SplashAdScene.WarmStart]. Failures are logged only.
 */
internal suspend fun MainViewModel.scheduleWarmStartAdPreloadBody() {
    val result = adGateway.loadSplashAd(SplashAdScene.WarmStart)
    result.onSuccess {
        adLoading = true
        Logger.d("SplashAds") { "Warm start splash ad preloaded" }
    }
    result.onFailure { error ->
        Logger.w("SplashAds", error) { "Warm start splash ad preload failed" }
    }
    // Cleared on both the success and failure paths, after the result has been handled.
    warmStartPreloadScheduled = false
}
