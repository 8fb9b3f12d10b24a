/*
 * Wraps a downstream collector and forwards a value only if it is a reward-earned, dismissed or
 * failed ad event whose placement equals targetId. Every other value is dropped.
 */
package braneno.app.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import braneno.ads.app.platform.DismissedEvent
import braneno.ads.app.platform.FailedAdEvent
import braneno.ads.app.platform.PlatformListener
import braneno.ads.app.platform.RewardEarnedEvent

// Passes on only the ad events whose placement matches [targetId].
class EventFilterCollector<T>(
    private val upstream: FlowCollector<T>,
    private val targetId: String,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a PlatformListener.
        // PlatformListener subtypes other than the three listed fall to false.
        val z = when (val platformListener = value as PlatformListener) {
            is RewardEarnedEvent -> platformListener.placement == targetId
            is DismissedEvent -> platformListener.placement == targetId
            is FailedAdEvent -> platformListener.placement == targetId
            else -> false
        }
        if (z) {
            upstream.emit(value)
        }
    }
}
