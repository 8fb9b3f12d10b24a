/*
 * Plays one rewarded ad and, when a reward session is open, turns the watched ad into an energy
 * grant. rewardEnergy checks the placement and runtime config, opens a reward session through the
 * repository, and runs playRewardedAd with that session id. It then sends a claim built from the
 * completed impression. playOnly runs the same play with an empty session id and returns the play
 * outcome unchanged. playRewardedAd loads and shows the ad through AdGateway and reads the outcome
 * from a channel fed by its own collector of the gateway's event flow, which it cancels and closes
 * on each return path after creating it.
 */
package braneno.app.domain.usecase

import android.util.Log
import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.RewardAdClaimRequest
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl
import braneno.fu.app.domain.config.RuntimeConfigStore
import braneno.ads.app.platform.AdGateway
import braneno.ads.app.platform.DismissedEvent
import braneno.ads.app.platform.FailedAdEvent
import braneno.ads.app.platform.PlatformListener
import braneno.ads.app.platform.RewardEarnedEvent

class RewardedAdUseCase(
    private val adGateway: AdGateway,
    private val authRepository: AuthRepository,
    private val runtimeConfigStore: RuntimeConfigStore,
) {
    /**
     * Returns FailedState for a blank placement, disabled ads, a failed or blank session, an ad
     * failure or a failed claim. Returns AdRewardIncomplete when the ad ended without a reward,
     * and EnergyGrantSuccess only after the server claim succeeds.
     */
    suspend fun rewardEnergy(placementKey: String): EnergyGrantResult {
        val normalizedPlacement = placementKey.trim()
        if (normalizedPlacement.isBlank()) {
            return FailedState("广告位置无效，请稍后重试")
        }
        // The config is checked here, before a session is opened, and checked again inside
        // playRewardedAd.
        val config = runtimeConfigStore.configFlow.value
        if (!config.adEnabled || !config.rewardedAdEnabled) {
            return FailedState("广告功能暂未开放，请稍后再试")
        }
        val repositoryImpl = authRepository as AuthRepositoryImpl
        val sessionData = when (val sessionResult = repositoryImpl.createRewardAdSession()) {
            is AuthSuccess -> sessionResult.data
            is ApiError -> return FailedState(sessionResult.message)
        }
        // A blank id is rejected before any ad is shown, so playOnly is the only path that plays
        // with an empty session id.
        if (sessionData.sessionId.isBlank()) {
            return FailedState("广告奖励会话无效，请稍后重试")
        }

        val playResult = playRewardedAd(
            placement = normalizedPlacement,
            rewardSessionId = sessionData.sessionId
        )
        // PlayCompleted here means the ad was dismissed and no reward came within the grace
        // window, so it maps to AdRewardIncomplete rather than a failure.
        val completedRewardedAd = when (playResult) {
            PlayCompleted -> return AdRewardIncomplete
            is FailedReason -> return FailedState(playResult.message)
            is CompletedImpression -> playResult
        }

        // The idempotency key joins session, placement and watch time, e.g. session s1, placement
        // home and watchedAt 12345 give "s1:home:12345", so a retried claim for the same watch
        // carries the same key. A blank adUnitId is sent as "rewarded_ad".
        val request = RewardAdClaimRequest(
            sessionId = sessionData.sessionId,
            placementId = normalizedPlacement,
            adUnitId = completedRewardedAd.adUnitId
                .ifBlank { "rewarded_ad".ifBlank { normalizedPlacement } },
            network = completedRewardedAd.network,
            impressionId = completedRewardedAd.impressionId,
            transactionId = completedRewardedAd.transactionId,
            watchedAt = completedRewardedAd.watchedAt,
            idempotencyKey = "${sessionData.sessionId}:$normalizedPlacement:${completedRewardedAd.watchedAt}"
        )
        return when (val claimResult = repositoryImpl.claimRewardAd(request)) {
            is AuthSuccess -> {
                val data = claimResult.data
                // Negative counts from the server are clamped, e.g. energyAwarded -5 becomes
                // grantedEnergy 0.
                EnergyGrantSuccess(
                    grantedEnergy = data.energyAwarded.coerceAtLeast(0),
                    currentEnergy = data.totalEnergy.coerceAtLeast(0)
                )
            }
            is ApiError -> FailedState(claimResult.message)
        }
    }

    /**
     * Without a session, toCompletedImpression builds fallback ids with an empty session part,
     * e.g. "imp:name::12345".
     */
    suspend fun playOnly(placement: String): MutateResult =
        playRewardedAd(placement = placement, rewardSessionId = "")

    private suspend fun playRewardedAd(placement: String, rewardSessionId: String): MutateResult = coroutineScope {
        val normalizedPlacement = placement.trim()
        if (normalizedPlacement.isBlank()) {
            return@coroutineScope FailedReason("广告位置无效，请稍后重试")
        }

        val config = runtimeConfigStore.configFlow.value
        if (!config.adEnabled || !config.rewardedAdEnabled) {
            return@coroutineScope FailedReason("广告功能暂未开放，请稍后再试")
        }

        // Forward only the gateway events that belong to this placement and this play: the events
        // the gateway replays to a new collector are an earlier play's, so they are dropped.
        val eventChannel = Channel<PlatformListener>(Channel.UNLIMITED)
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before loadRewardedAd can emit. The UNLIMITED channel lets send return without waiting
        // for the receiver.
        val collectorJob = launch(start = CoroutineStart.UNDISPATCHED) {
            adGateway.events
                .drop(adGateway.events.replayCache.size)
                .filter { it.placement == normalizedPlacement }
                .collect { eventChannel.send(it) }
        }

        val loadResult = adGateway.loadRewardedAd(normalizedPlacement, rewardSessionId)
        if (loadResult.isFailure) {
            // Cancelling the collector and closing the channel keep them from outliving this
            // failed play.
            collectorJob.cancel()
            eventChannel.close()
            reportError(loadResult.exceptionOrNull()?.message)
            return@coroutineScope FailedReason("广告暂不可用，请稍后再试")
        }

        val showResult = adGateway.showRewardedAd(normalizedPlacement, rewardSessionId)
        if (showResult.isFailure) {
            collectorJob.cancel()
            eventChannel.close()
            reportError(showResult.exceptionOrNull()?.message)
            return@coroutineScope FailedReason("广告暂不可用，请稍后再试")
        }

        // A DismissedEvent does not end the wait at once; within 3 seconds after it, only a
        // RewardEarnedEvent or FailedAdEvent changes the outcome. No outcome within 90 seconds
        // gives a failure.
        val result = when (val event = withTimeoutOrNull(90_000L) { receiveOutcome(eventChannel) }) {
            is RewardEarnedEvent -> toCompletedImpression(event, rewardSessionId)
            is DismissedEvent -> {
                // The reward callback may still arrive shortly after the ad is dismissed.
                val lateEvent = withTimeoutOrNull(3_000L) {
                    // Further DismissedEvents and other events are skipped here. When the 3
                    // seconds pass, the timeout yields null, which falls to the else branch as
                    // PlayCompleted.
                    receiveRewardOrFailureAfterDismiss(eventChannel)
                }
                when (lateEvent) {
                    is RewardEarnedEvent -> toCompletedImpression(lateEvent, rewardSessionId)
                    is FailedAdEvent -> {
                        reportError(lateEvent.message)
                        FailedReason(normalizeAdError(lateEvent.message))
                    }
                    else -> PlayCompleted
                }
            }
            is FailedAdEvent -> {
                reportError(event.message)
                FailedReason(normalizeAdError(event.message))
            }
            else -> FailedReason("广告暂不可用，请稍后再试")
        }

        // Runs after every outcome, including both timeouts, so no collector stays subscribed to
        // the gateway flow.
        collectorJob.cancel()
        eventChannel.close()
        result
    }

    // The load and show events (loaded, shown, clicked) come first and are skipped.
    private suspend fun receiveOutcome(eventChannel: Channel<PlatformListener>): PlatformListener {
        // Has no timeout of its own; the caller bounds it with withTimeoutOrNull, which cancels
        // the suspended receive.
        while (true) {
            val event = eventChannel.receive()
            if (event is RewardEarnedEvent || event is DismissedEvent || event is FailedAdEvent) {
                return event
            }
        }
    }

    /**
     * Unlike receiveOutcome, it also skips a repeated DismissedEvent, so only a reward or a
     * failure ends the wait.
     */
    private suspend fun receiveRewardOrFailureAfterDismiss(eventChannel: Channel<PlatformListener>): PlatformListener {
        while (true) {
            val event = eventChannel.receive()
            if (event is RewardEarnedEvent || event is FailedAdEvent) {
                return event
            }
        }
    }

    // Maps raw SDK error text to the message shown to the user.
    private fun normalizeAdError(message: String?): String {
        val raw = message.orEmpty().trim()
        // Locale.ROOT makes the English substring checks independent of the device locale.
        val lower = raw.lowercase(Locale.ROOT)
        return when {
            raw.isBlank() ||
                raw.contains("20005") ||
                raw.contains("全部代码位均请求失败") ||
                (lower.contains("all ad") && lower.contains("failed")) ||
                lower.contains("no fill") ||
                lower.startsWith("gromore ") ||
                lower.contains("rewarded ad failed") ||
                (raw.contains("广告位") && raw.contains("请求失败")) -> "广告暂不可用，请稍后再试"
            else -> "广告暂不可用，请稍后再试"
        }
    }

    // Missing impression or transaction ids are derived from provider, session and watch time.
    private fun toCompletedImpression(event: RewardEarnedEvent, sessionId: String): CompletedImpression {
        val info = event.adInfo
        // A rewardedAtMillis of 0 or below is replaced by the current time, so the derived ids and
        // the claim's watchedAt never carry 0.
        val watchedAt = event.rewardedAtMillis.takeIf { it > 0L }
            ?: Clock.System.now().toEpochMilliseconds()
        val provider = info.provider
        // The same lowercased provider name is used for network and for both fallback ids. For
        // example, provider name X, session s1 and watchedAt 12345 give "imp:x:s1:12345" and
        // "txn:x:s1:12345".
        val network = provider.name.lowercase(Locale.ROOT)
        val impressionId = info.impressionId.ifBlank {
            "imp:${provider.name.lowercase(Locale.ROOT)}:$sessionId:$watchedAt"
        }
        val transactionId = info.transactionId.ifBlank {
            "txn:${provider.name.lowercase(Locale.ROOT)}:$sessionId:$watchedAt"
        }
        return CompletedImpression(
            watchedAt = watchedAt,
            network = network,
            adUnitId = info.adUnitId,
            impressionId = impressionId,
            transactionId = transactionId
        )
    }

    /**
     * Logs at warning level with a fixed tag; a null message is logged as empty.
     */
    private fun reportError(message: String?) {
        Log.w("RewardedAdUseCase", message.orEmpty())
    }

}
