package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

/**
 * Waits until splash min duration elapses, then completes the ad gate.
 */
internal suspend fun MainViewModel.awaitMinSplashThenComplete(minSplash: kotlinx.coroutines.Deferred<Unit>) {
    // The ad gate never completes before the minimum splash time has passed.
    minSplash.await()
    completeAdGate()
}
