package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal fun LoginViewModel.launchPostLoginWarmup(
    userId: String,
    bookId: String
) {
    viewModelScope.launch {
        appState.setVisible(true)
        val synced = try {
            runCatching {
                // Sync is capped at 20 seconds; a timeout yields null and counts as not synced.
                withTimeoutOrNull(20_000L) {
                    userProgressSyncManager.syncOnce(
                        userId = userId,
                        restoreBookId = bookId,
                        includeRemotePull = true,
                        triggerSource = "startup"
                    )
                }
            }.getOrNull() == true
        } finally {
            // Runs in finally so the overlay is cleared even when sync throws or is cancelled.
            appState.setVisible(false)
        }
        // Without a successful sync the local progress is not reconciled, so only warm-up runs.
        if (!synced) {
            wordStartupImpl.preloadTodayContentInBackground(userId, bookId, "post_login")
            return@launch
        }

        // Reconciliation must precede the daily plan refresh, which reads the reconciled progress;
        // a failure here is logged and warm-up still runs. Progress is synced here, so the refresh
        // is forced, as on startup after a sync: a new device has no plan of either kind yet.
        runCatching {
            reconcileAppStateProgressFromProgress(
                userId = userId,
                bookId = bookId
            )
            reconcileWordPositionsFromProgress(
                userId = userId,
                bookId = bookId
            )
            dailyPlanRolloverUseCase.refreshForToday(
                userId = userId,
                bookId = bookId,
                force = true
            )
        }.onFailure { error ->
            Logger.e("LoginViewModel", error) { "post-login daily plan refresh check failed" }
        }

        wordStartupImpl.preloadTodayContentInBackground(userId, bookId, "post_login")
    }
}
