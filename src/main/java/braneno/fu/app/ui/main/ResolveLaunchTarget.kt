package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import app.model.AdResult
import app.model.AdResultFallback

/**
 * Applies the launch target once [targetState] completes; falls back to [AdResultFallback] on failure.
 */
internal suspend fun MainViewModel.resolveLaunchTarget(targetState: kotlinx.coroutines.Deferred<AdResult>) {
    // A failed target falls back to AdResultFallback, but cancellation returns early so the cold
    // start is not marked done.
    val target = try {
        targetState.await()
    } catch (e: kotlinx.coroutines.CancellationException) {
        return // Cancelled while waiting; state is left untouched
    } catch (e: Exception) {
        AdResultFallback.DEFAULT
    }
    // Set before tryShowPendingWarmStartAd runs, so that call sees the cold start as finished.
    coldStartDone = true
    appState.setState(target)
    tryShowPendingWarmStartAd()
}
