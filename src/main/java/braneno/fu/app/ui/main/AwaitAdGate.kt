package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import app.model.AdResult
import app.model.AdResultFallback
import app.common.AuthStateValue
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
    // A sign-out while the gate was pending (a refresh refused behind the splash) reached the auth
    // observer before the cold start was done, which skips it: the login screen shows instead.
    val signedOut = model.authRepository.authStateFlow.value == AuthStateValue.SIGNED_OUT
    model.appState.setState(if (signedOut) AdResult.LOGIN else result)
    model.tryShowPendingWarmStartAd()
    model.scheduleWarmStartAdPreload()
}
