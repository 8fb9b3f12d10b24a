package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import app.model.AdResult
import app.model.AdResultFallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

internal suspend fun awaitAdGate(
    deferred: Deferred<AdResult>,
    model: MainViewModel,
) {
    // Cancellation returns early and leaves pendingAdJob and coldStartDone untouched; any other
    // failure falls back to AdResultFallback.
    val result = try {
        deferred.await()
    } catch (e: CancellationException) {
        return
    } catch (_: Exception) {
        AdResultFallback.DEFAULT
    }
    // Cleared before coldStartDone is set so a pending warm-start ad sees no running gate job.
    model.pendingAdJob = null
    model.coldStartDone = true
    model.appState.setState(result)
    model.tryShowPendingWarmStartAd()
    model.scheduleWarmStartAdPreload()
}
