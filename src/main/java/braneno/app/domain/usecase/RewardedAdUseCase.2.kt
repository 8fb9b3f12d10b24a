package braneno.app.domain.usecase

import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.RewardAdClaimRequest
import java.util.Locale
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Clock
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl
import braneno.fu.app.domain.config.RuntimeConfigStore
import braneno.ads.app.platform.FailedAdEvent
import braneno.ads.app.platform.PlatformMarker
import braneno.ads.app.platform.RewardEarnedEvent
import braneno.ads.app.platform.RewardedAdEvent

/**
 * Runs one rewarded ad from session creation through playback to the server claim, and turns every
 * outcome into an EnergyGrantResult.
 */
class RewardedAdUseCase(
    private val adGateway: PlatformMarker,
    private val authRepository: AuthRepository,
    private val runtimeConfigStore: RuntimeConfigStore
) {
    suspend fun rewardEnergy(placement: String): EnergyGrantResult {
        val normalizedPlacement = placement.trim()
        if (normalizedPlacement.isBlank()) {
            return EnergyGrantResult.Failed("广告位置无效，请稍后重试")
        }
        // Reads the current config value once, so a config change during the ad does not affect
        // this call.
        val config = runtimeConfigStore.configFlow.value
        if (!config.adEnabled || !config.rewardedAdEnabled) {
            return EnergyGrantResult.Failed("广告功能暂未开放，请稍后再试")
        }
        // The cast throws ClassCastException if another AuthRepository implementation is injected.
        val repositoryImpl = authRepository as AuthRepositoryImpl
        val sessionData = when (val sessionResult = repositoryImpl.createRewardAdSession()) {
            is AuthSuccess -> sessionResult.data
            is ApiError -> return EnergyGrantResult.Failed(sessionResult.message)
        }
        // A blank session id would make the claim and the idempotency key meaningless, so it is
        // rejected before the ad is shown.
        if (sessionData.sessionId.isBlank()) {
            return EnergyGrantResult.Failed("广告奖励会话无效，请稍后重试")
        }

        val playResult = playRewardedAd(
            placement = normalizedPlacement,
            sessionId = sessionData.sessionId
        )
        // PlayCompleted means the ad ended without a reward event, which is reported as incomplete
        // rather than as a failure.
        val completedRewardedAd = when (playResult) {
            PlayCompleted -> return EnergyGrantResult.AdRewardIncomplete
            is FailedReason -> return EnergyGrantResult.Failed(playResult.message)
            is CompletedImpression -> playResult
        }

        // Blank adUnitId falls back to "rewarded_ad", which is never blank, so the placement
        // fallback is never used.
        val request = RewardAdClaimRequest(
            sessionId = sessionData.sessionId,
            placement = normalizedPlacement,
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
                // Negative server values are clamped to zero, so callers never see a negative
                // grant or balance.
                EnergyGrantResult.Success(
                    grantedEnergy = data.grantedEnergy.coerceAtLeast(0),
                    currentEnergy = data.currentEnergy.coerceAtLeast(0)
                )
            }
            is ApiError -> EnergyGrantResult.Failed(claimResult.message)
        }
    }

    private suspend fun playRewardedAd(placement: String, sessionId: String): RewardedPlayResult =
        coroutineScope {
            // The gateway's event channel is read until a reward or failure arrives.
            val events = adGateway.showRewardedAd(placement, sessionId)
            when (val event = receiveRewardOrFailureAfterDismiss(events)) {
                is RewardEarnedEvent -> toCompletedImpression(event, sessionId)
                is FailedAdEvent -> FailedReason(normalizeAdError(event.message))
                else -> PlayCompleted
            }
        }

    // Maps raw SDK error text to the message shown to the user.
    private fun normalizeAdError(message: String?): String {
        val raw = message.orEmpty().trim()
        val lower = raw.lowercase(Locale.ROOT)
        return when {
            // Every branch returns the same user-facing text, so raw SDK details never reach the
            // user.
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

    // Skips other events until either the reward or a failure arrives.
    private suspend fun receiveRewardOrFailureAfterDismiss(
        events: ReceiveChannel<RewardedAdEvent>
    ): RewardedAdEvent {
        // Blocks until a reward or failure event arrives. If the channel closes first, receive()
        // throws ClosedReceiveChannelException.
        while (true) {
            val event = events.receive()
            if (event is RewardEarnedEvent || event is FailedAdEvent) {
                return event
            }
        }
    }

    // Missing impression or transaction ids are derived from provider, session and watch time.
    private fun toCompletedImpression(event: RewardEarnedEvent, sessionId: String): CompletedImpression {
        val info = event.adInfo
        // A non-positive SDK timestamp is replaced by the current time, so watchedAt is always
        // positive.
        val watchedAt = event.rewardedAtMillis.takeIf { it > 0L }
            ?: Clock.System.now().toEpochMilliseconds()
        val provider = info.provider
        val network = provider.name.lowercase(Locale.ROOT)
        // A fallback id looks like "imp:<network>:<sessionId>:<watchedAt>", for example
        // "imp:x:s1:1700".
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
}
