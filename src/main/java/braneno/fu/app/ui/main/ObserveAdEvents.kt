/*
 * Reacts to the ad gateway's event stream, sorting each event by placement. Splash placements end
 * the ad gate and queue the warm-start preload on dismissal, and end the gate on failure. All
 * other placements extend the ad block when shown, dismissed, failed or rewarded. The warm-start
 * placement records its show time and clears the loading flag when it closes or fails. Loaded
 * events are ignored.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.Clock
import braneno.ads.app.platform.AndroidAdGateway
import braneno.ads.app.platform.DismissedEvent
import braneno.ads.app.platform.FailedAdEvent
import braneno.ads.app.platform.LoadedAdEvent
import braneno.ads.app.platform.RewardEarnedEvent
import braneno.ads.app.platform.ShownAdEvent
import braneno.ads.app.platform.SplashAdScene

internal suspend fun observeAdEvents(model: MainViewModel) {
    (model.adGateway as AndroidAdGateway).events.collectLatest { event ->
        when (event) {
            is DismissedEvent -> {
                // Each of these four checks is independent, so a placement can take more than one
                // of them.
                if (event.placement !in MainViewModel.splashPlacements) MainViewModel.extendAdBlock(model)
                if (event.placement in MainViewModel.splashPlacements) model.completeAdGate()
                if (event.placement == SplashAdScene.WarmStart.placement) model.adLoading = false
                if (event.placement in MainViewModel.splashPlacements) model.scheduleWarmStartAdPreload()
            }
            is ShownAdEvent -> {
                val shownPlacement = event.placement
                if (shownPlacement == SplashAdScene.WarmStart.placement) {
                    // Because of the else-if, the warm-start placement never reaches the block
                    // extension on show, whatever the splash set holds.
                    model.lastAdShownTime = Clock.System.now().toEpochMilliseconds()
                } else if (shownPlacement !in MainViewModel.splashPlacements) {
                    MainViewModel.extendAdBlock(model)
                }
            }
            is FailedAdEvent -> {
                if (event.placement !in MainViewModel.splashPlacements) MainViewModel.extendAdBlock(model)
                if (event.placement in MainViewModel.splashPlacements) model.completeAdGate()
                // Failure also resets warmStartPreloadScheduled, which the dismiss branch leaves
                // untouched.
                if (event.placement == SplashAdScene.WarmStart.placement) {
                    model.adLoading = false
                    model.warmStartPreloadScheduled = false
                }
            }
            is RewardEarnedEvent -> {
                if (event.placement !in MainViewModel.splashPlacements) {
                    MainViewModel.extendAdBlock(model)
                }
            }
            is LoadedAdEvent -> {}
        }
    }
}
