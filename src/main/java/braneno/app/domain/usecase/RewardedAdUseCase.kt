package braneno.app.domain.usecase

import android.util.Log
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import braneno.ads.app.platform.AdGateway
import braneno.ads.app.platform.DismissedEvent
import braneno.ads.app.platform.FailedAdEvent
import braneno.ads.app.platform.PlatformListener
import braneno.ads.app.platform.RewardEarnedEvent

data class RewardedAdUseCase(
    private val adGateway: AdGateway,
    private val appRuntimeConfig: AppRuntimeConfig,
) {

    /**
     * A blank session id is passed, so the gateway receives no session for plays started here.
     */
    suspend fun playOnly(placement: String): RewardedAdOutcome =
        when (val result = playRewardedAd(placement = placement, rewardSessionId = "")) {
            is ProgressSyncResult.Completed -> RewardedAdOutcome.Rewarded(result.impressionRecord)
            ProgressSyncResult.PlayCompleted -> RewardedAdOutcome.Dismissed
            is ProgressSyncResult.FailedMessage -> RewardedAdOutcome.Failed(result.message)
        }

    private suspend fun playRewardedAd(placement: String, rewardSessionId: String): ProgressSyncResult = coroutineScope {
        // Filtering compares against the trimmed placement, so gateway events must carry the
        // placement without surrounding whitespace.
        val normalizedPlacement = placement.trim()
        if (normalizedPlacement.isBlank()) {
            return@coroutineScope ProgressSyncResult.FailedMessage("广告位置无效，请稍后重试")
        }

        val config = appRuntimeConfig.config.value
        if (!config.adsEnabled || !config.rewardedAdsEnabled) {
            return@coroutineScope ProgressSyncResult.FailedMessage("广告功能暂未开放，请稍后再试")
        }

        // Forward only the gateway events that belong to this placement.
        val eventChannel = Channel<PlatformListener>(Channel.UNLIMITED)
        // The collector starts before load and show, and the channel is unbounded, so events sent
        // while those calls run are buffered and not lost.
        val collectorJob = launch {
            adGateway.events
                .filter { it.placement == normalizedPlacement }
                .collect { eventChannel.send(it) }
        }

        val loadResult = adGateway.loadRewardedAd(normalizedPlacement, rewardSessionId)
        if (loadResult.isFailure) {
            // The collector must be cancelled on every return path. It collects indefinitely, so
            // coroutineScope would otherwise never complete.
            collectorJob.cancel()
            eventChannel.close()
            reportError(loadResult.exceptionOrNull()?.message)
            return@coroutineScope ProgressSyncResult.FailedMessage("广告暂不可用，请稍后再试")
        }

        val showResult = adGateway.showRewardedAd(normalizedPlacement, rewardSessionId)
        if (showResult.isFailure) {
            collectorJob.cancel()
            eventChannel.close()
            reportError(showResult.exceptionOrNull()?.message)
            return@coroutineScope ProgressSyncResult.FailedMessage("广告暂不可用，请稍后再试")
        }

        // A DismissedEvent does not end the wait at once; within 3 seconds after it, only a
        // RewardEarnedEvent or FailedAdEvent changes the outcome. A missing event after 90 seconds
        // or any other event type gives a failure.
        val result = when (val event = withTimeoutOrNull(90_000L) { eventChannel.receive() }) {
            is RewardEarnedEvent -> buildRewardRecord(event, normalizedPlacement)
            is DismissedEvent -> {
                // The reward callback may still arrive shortly after the ad is dismissed.
                val lateEvent = withTimeoutOrNull(3_000L) {
                    // With the 3-second timeout, a reward that arrives 3 seconds or more after
                    // dismissal is ignored and the result is PlayCompleted.
                    receiveRewardOrFailureAfterDismiss(eventChannel)
                }
                when (lateEvent) {
                    is RewardEarnedEvent -> buildRewardRecord(lateEvent, normalizedPlacement)
                    is FailedAdEvent -> {
                        reportError(lateEvent.message)
                        ProgressSyncResult.FailedMessage("广告暂不可用，请稍后再试")
                    }
                    else -> ProgressSyncResult.PlayCompleted
                }
            }
            is FailedAdEvent -> {
                reportError(event.message)
                ProgressSyncResult.FailedMessage("广告暂不可用，请稍后再试")
            }
            else -> ProgressSyncResult.FailedMessage("广告暂不可用，请稍后再试")
        }

        // The collector is stopped before the result is returned so that coroutineScope can
        // finish.
        collectorJob.cancel()
        eventChannel.close()
        result
    }

    private suspend fun receiveRewardOrFailureAfterDismiss(eventChannel: Channel<PlatformListener>): PlatformListener {
        // Events that are neither a reward nor a failure, such as a repeated dismissal, are
        // skipped. The loop ends only by returning one of those two types or by cancellation from
        // the caller's timeout.
        while (true) {
            val event = eventChannel.receive()
            if (event is RewardEarnedEvent || event is FailedAdEvent) {
                return event
            }
        }
    }

    private fun buildRewardRecord(event: RewardEarnedEvent, placement: String): ProgressSyncResult {
        val existingRecord = event.impressionRecord
        // A record already carried by the event takes precedence; one is built from the event and
        // placement only when it is null.
        val impressionRecord = if (existingRecord != null) {
            existingRecord
        } else {
            AdMobRewardedAdGateway.buildRecord(event, placement)
        }

        return ProgressSyncResult.Completed(impressionRecord)
    }

    private fun reportError(message: String?) {
        Log.w("RewardedAdUseCase", message.orEmpty())
    }

    companion object
}
