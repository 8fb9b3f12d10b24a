/*
 * Turns GroMore rewarded-video callbacks into PlatformListener events on adFlow for one placement
 * and unit. Three shared boolean refs span one showing: rewardSignaled records that some reward
 * callback arrived, while rewardGranted and dismissed are passed on to emitRewardEarned and
 * emitDismissed. Close and skip end as a reward when a reward was signaled but rewardGranted is
 * still false, and otherwise as a dismissal. Show and video-error callbacks emit ShownAdEvent and
 * FailedAdEvent with provider and unit metadata.
 */
package braneno.ads.app.platform

import android.app.Activity
import android.os.Bundle
import co.touchlab.kermit.Logger
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow

class GroMoreRewardedAdListener(
    private val adapter: GroMoreRealAdProviderAdapter,
    private val activity: Activity,
    private val adFlow: MutableSharedFlow<PlatformListener>,
    private val placement: String,
    private val unitId: String,
    private val rewardVideoAd: TTRewardVideoAd,
    private val rewardGranted: Ref.BooleanRef,
    private val rewardSignaled: Ref.BooleanRef,
    private val dismissed: Ref.BooleanRef,
) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        // System bars are hidden while the ad shows; onAdClose and onVideoError restore them.
        GroMoreRealAdProviderAdapter.hideSystemBarsForAd(adapter, activity)
        val metadata = AdEventMetadata(provider = adapter.provider, adUnitId = unitId)
        adFlow.tryEmit(ShownAdEvent(placement = placement, metadata = metadata))
    }

    /**
     * Clicks on the video bar produce no event.
     */
    override fun onAdVideoBarClick() = Unit

    override fun onAdClose() {
        // The adapter's loaded unit and ad are cleared before any event is emitted.
        adapter.loadedUnitId = null
        adapter.rewardedAd = null
        adapter.restoreSystemBars()
        // The mediation manager is destroyed only if the ad has one.
        rewardVideoAd.mediationManager?.destroy()
        // A reward seen earlier but not yet granted is emitted on close instead of a dismissal.
        // For example, onVideoComplete set rewardSignaled while rewardGranted is still false.
        if (!rewardGranted.element && rewardSignaled.element) {
            emitRewardEarned(
                rewardGranted = rewardGranted,
                adFlow = adFlow,
                placement = placement,
                adapter = adapter,
                unitId = unitId,
                source = "ad_close_after_reward_signal",
            )
        } else {
            emitDismissed(
                rewardGranted = rewardGranted,
                dismissed = dismissed,
                adFlow = adFlow,
                placement = placement,
                adapter = adapter,
                unitId = unitId,
                source = "ad_close",
            )
        }
    }

    override fun onVideoComplete() {
        Logger.d("GroMoreAds") { "GroMore rewarded video completed placement=$placement unitId=$unitId" }
        // Completing the video counts as a reward signal by itself, without waiting for
        // verification.
        rewardSignaled.element = true
        emitRewardEarned(
            rewardGranted = rewardGranted,
            adFlow = adFlow,
            placement = placement,
            adapter = adapter,
            unitId = unitId,
            source = "video_complete",
        )
    }

    /**
     * Only the system bars are reset here; loadedUnitId and rewardedAd stay set.
     */
    override fun onVideoError() {
        adapter.restoreSystemBars()
        val metadata = AdEventMetadata(provider = adapter.provider, adUnitId = unitId)
        adFlow.tryEmit(FailedAdEvent(placement = placement, message = "GroMore rewarded video error", metadata = metadata))
    }

    override fun onRewardVerify(
        isRewardValid: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?,
    ) {
        Logger.i(
            "GroMoreAds",
            null,
            RewardVerifyLogMessage(placement, unitId, isRewardValid, rewardAmount, rewardName, errorCode, errorMsg),
        )
        // A result with errorCode 20000 is treated as a reward even when isRewardValid is false.
        // Every other invalid result stops here with no event.
        if (!isRewardValid && errorCode != 20000) {
            // A warning is logged only when there is a code or message to show. Code 0 with a
            // blank message returns silently.
            if (errorCode != 0 || !errorMsg.isNullOrBlank()) {
                Logger.w("GroMoreAds") { "GroMore rewarded verify failed code=$errorCode message=${errorMsg.orEmpty()}" }
            }
            return
        }
        rewardSignaled.element = true
        emitRewardEarned(
            rewardGranted = rewardGranted,
            adFlow = adFlow,
            placement = placement,
            adapter = adapter,
            unitId = unitId,
            source = "reward_verify",
        )
    }

    override fun onSkippedVideo() {
        // Same choice as onAdClose, but the adapter's ad state and system bars are left untouched.
        if (!rewardGranted.element && rewardSignaled.element) {
            emitRewardEarned(
                rewardGranted = rewardGranted,
                adFlow = adFlow,
                placement = placement,
                adapter = adapter,
                unitId = unitId,
                source = "skipped_after_reward_signal",
            )
        } else {
            emitDismissed(
                rewardGranted = rewardGranted,
                dismissed = dismissed,
                adFlow = adFlow,
                placement = placement,
                adapter = adapter,
                unitId = unitId,
                source = "skipped",
            )
        }
    }

    override fun onRewardArrived(
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle?,
    ) {
        // Invalid arrivals are dropped without logging, unlike onRewardVerify.
        if (!isRewardValid) return
        rewardSignaled.element = true
        emitRewardEarned(
            rewardGranted = rewardGranted,
            adFlow = adFlow,
            placement = placement,
            adapter = adapter,
            unitId = unitId,
            source = "reward_arrived",
        )
    }

}
