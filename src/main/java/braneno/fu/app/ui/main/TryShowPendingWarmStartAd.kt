/*
 * Shows the warm-start splash ad, first loading it inline when adLoading marks no preloaded ad. A
 * failed show schedules a new preload.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import co.touchlab.kermit.Logger
import braneno.ads.app.platform.SplashAdScene

internal suspend fun MainViewModel.showPendingWarmStartAd() {
    if (!adLoading) {
        Logger.w("SplashAds") { "Warm start splash ad was not preloaded, loading before show" }
        // The flag stays true only while this inline load runs.
        warmStartPreloadScheduled = true
        val loadResult = adGateway.loadSplashAd(SplashAdScene.WarmStart)
        warmStartPreloadScheduled = false
        if (loadResult.isFailure) {
            Logger.w(loadResult.exceptionOrNull(), tag = "SplashAds") { "Warm start splash ad load failed" }
            return
        }
    } else {
        // Clearing the flag consumes the preloaded ad, so the next call loads again.
        adLoading = false
    }
    adGateway.showSplashAd(SplashAdScene.WarmStart).onFailure { error ->
        Logger.w(error, tag = "SplashAds") { "Warm start splash ad show failed" }
        scheduleWarmStartAdPreload()
    }
}
