package braneno.ads.app.platform

import kotlinx.coroutines.flow.SharedFlow

/**
 * The ad entry points the app calls; every failure comes back as a failed Result.
 */
interface AdGateway : PlatformMarker {
    val events: SharedFlow<PlatformListener>

    suspend fun loadRewardedAd(slot: String, userId: String): Result<Unit>

    suspend fun showRewardedAd(slot: String, userId: String): Result<RewardedAdResult>

    suspend fun loadSplashAd(scene: SplashAdScene): Result<Unit>

    /**
     * Success covers the show only. The dismissal arrives later on events.
     */
    suspend fun showSplashAd(scene: SplashAdScene): Result<Unit>
}

/**
 * A rewarded ad that was shown; the reward itself arrives as a RewardEarnedEvent.
 */
data class RewardedAdResult(
    val placement: String,
    val metadata: AdEventMetadata,
)
