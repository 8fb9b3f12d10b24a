/*
 * Maps app-wide lifecycle events onto the view model. A cold start stamps a pending warm-start
 * time and tries to show the ad, foregrounding marks the model active and notifies the
 * coordinator, and backgrounding marks it inactive.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import androidx.lifecycle.viewModelScope
import braneno.app.AppBackgrounded
import braneno.app.AppForegrounded
import braneno.app.ColdStart
import braneno.app.SharedEvents

internal suspend fun observeAppEvents(model: MainViewModel) {
    SharedEvents.readOnlyEvents.collectLatest { event ->
        when (event) {
            ColdStart -> {
                // While ads are blocked, the pending time is reset to 0 and no show is attempted.
                if (model.isAdBlocked()) model.pendingWarmStartTime = 0L
                else {
                    model.pendingWarmStartTime = Clock.System.now().toEpochMilliseconds()
                    model.tryShowPendingWarmStartAd()
                }
            }
            AppForegrounded -> {
                model.active = true
                // onForeground runs in its own coroutine, so the show attempt below does not wait
                // for it.
                model.viewModelScope.launch { model.appLifecycleCoordinator.onForeground() }
                model.tryShowPendingWarmStartAd()
            }
            AppBackgrounded -> {
                model.active = false
                model.appLifecycleCoordinator.onBackground()
            }
        }
    }
}
