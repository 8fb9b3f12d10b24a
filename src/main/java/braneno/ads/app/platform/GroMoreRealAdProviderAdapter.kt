/*
 * Loads and shows GroMore splash and rewarded ads on the visible activity, turning the SDK's
 * callbacks into suspend calls that wait on a continuation. Loaded splash ads are kept per scene,
 * and the rewarded ad is kept with its unit id, so a show reuses a matching ad and loads first
 * only when none is held. completeLoaded stores a delivered ad and resumes the waiting load.
 * emitRewardEarned and emitDismissed report rewarded playback, each guarded by a flag so duplicate
 * SDK callbacks emit once. System bars hidden for a full-screen ad are remembered weakly so
 * restoreSystemBars can show them again.
 */
package braneno.ads.app.platform

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import foreground.ActivityTracker
import co.touchlab.kermit.Logger
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * GroMore (CSJ mediation) splash and rewarded ads for AndroidAdGateway. Loaded ads are kept until
 * shown; every outcome is also reported on the gateway's event flow.
 */
class GroMoreRealAdProviderAdapter(context: Context) {
    /**
     * Only the application context is kept, so the adapter holds no activity. Activities are
     * looked up fresh on each call.
     */
    private val context = context.applicationContext
    val provider = AdProvider.GroMore
    /**
     * Lazy, so the routing config is first read during a load. If the config has no GroMore entry,
     * getValue throws and the load's runCatching reports a failure.
     */
    private val unitConfig by lazy { AndroidAdRoutingConfig.load(this.context).providerConfigs.getValue(provider) }

    /**
     * Holds one loaded splash per scene. An entry is added when a load delivers an ad and removed
     * when that ad closes.
     */
    internal val splashAds = mutableMapOf<SplashAdScene, CSJSplashAd>()
    /**
     * Containers added to the decor view for a showing splash, kept so removeSplashView can detach
     * them.
     */
    private val splashContainers = mutableMapOf<SplashAdScene, ViewGroup>()

    /**
     * Written when a rewarded load completes and read by later show calls, possibly from another
     * thread.
     */
    @Volatile
    var rewardedAd: TTRewardVideoAd? = null

    /**
     * Records which unit the held rewarded ad belongs to, so a request for another unit triggers a
     * new load.
     */
    @Volatile
    var loadedUnitId: String? = null
    private var barsHiddenOn: WeakReference<Activity>? = null

    // The SDK loads and shows on the visible activity, which must still be alive.
    private fun currentActivity(): Activity =
        (ActivityTracker.weakContext?.get() as? Activity)?.takeUnless { it.isFinishing || it.isDestroyed }
            ?: throw IllegalStateException("GroMore ad needs a visible activity")

    suspend fun loadSplashAd(
        scene: SplashAdScene,
        placement: String,
        unitId: String,
        eventBus: MutableSharedFlow<PlatformListener>,
    ): Result<Unit> = runCatching {
        // A scene that already holds an ad is not loaded again, and the call succeeds at once.
        if (splashAds[scene] != null) return@runCatching
        val activity = currentActivity()
        // The SDK is initialized before any load, and an initialization failure is rethrown so the
        // load fails with it.
        GroMoreSdkBootstrap.ensureInitialized(activity, unitConfig).getOrThrow()
        // SDK calls run on the main thread. coroutineScope supplies the scope that is passed to
        // the listener along with the continuation.
        withContext(Dispatchers.Main) {
            coroutineScope {
                // Suspends until the continuation is resumed or the caller is cancelled.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val metrics = activity.resources.displayMetrics
                    // Requests an image the size of the full screen in pixels, for example 1080 x
                    // 2400 on such a display.
                    val slot = AdSlot.Builder()
                        .setCodeId(unitId)
                        .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
                        .build()
                    // Fresh Ref holders give each load its own mutable state, shared with the
                    // listener's callbacks.
                    val listener = GroMoreSplashAdListener(
                        Ref.ObjectRef(), placement, unitId, Ref.BooleanRef(), this@GroMoreRealAdProviderAdapter,
                        scene, eventBus, continuation, this,
                    )
                    // SPLASH_TIMEOUT_MS limits how long the SDK may take to fetch the splash.
                    TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, listener, SPLASH_TIMEOUT_MS)
                }
            }
        }
    }

    /**
     * Shows the loaded splash over the current activity; the close arrives later as a
     * DismissedEvent.
     */
    suspend fun showSplashAd(
        scene: SplashAdScene,
        placement: String,
        unitId: String,
        eventBus: MutableSharedFlow<PlatformListener>,
    ): Result<Unit> = runCatching {
        // Showing without a prior load loads first, and a failed load fails the show.
        if (splashAds[scene] == null) loadSplashAd(scene, placement, unitId, eventBus).getOrThrow()
        // A scene that is still empty after loading ends the show with IllegalStateException.
        val ad = splashAds[scene] ?: throw IllegalStateException("GroMore splash ad is not loaded")
        val activity = currentActivity()
        val metadata = AdEventMetadata(provider = provider, adUnitId = unitId)
        withContext(Dispatchers.Main) {
            // A full-screen FrameLayout is laid over the activity's decor view to host the splash.
            // It is recorded per scene so it can be removed on close.
            val container = FrameLayout(activity)
            (activity.window.decorView as ViewGroup).addView(
                container,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            splashContainers[scene] = container
            ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(shownAd: CSJSplashAd?) {
                    eventBus.tryEmit(ShownAdEvent(placement = placement, metadata = metadata))
                }

                override fun onSplashAdClick(clickedAd: CSJSplashAd?) = Unit

                // On close, the container is removed and the scene's entry is dropped, so the next
                // show loads a fresh ad. The ad's mediation resources are then destroyed before
                // the close is reported.
                override fun onSplashAdClose(closedAd: CSJSplashAd?, closeType: Int) {
                    removeSplashView(scene)
                    splashAds.remove(scene)
                    closedAd?.mediationManager?.destroy()
                    eventBus.tryEmit(DismissedEvent(placement = placement, metadata = metadata))
                }
            })
            ad.showSplashView(container)
        }
    }

    suspend fun loadRewardedAd(
        slot: String,
        unitId: String,
        userId: String,
        eventBus: MutableSharedFlow<PlatformListener>,
    ): Result<Unit> = runCatching {
        // A held ad for the same unit is reused. A different unit id starts a new load, which
        // replaces the held ad when it arrives.
        if (rewardedAd != null && loadedUnitId == unitId) return@runCatching
        val activity = currentActivity()
        GroMoreSdkBootstrap.ensureInitialized(activity, unitConfig).getOrThrow()
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val adSlot = AdSlot.Builder()
                    .setCodeId(unitId)
                    .setUserID(userId)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build()
                // RewardVideoLoadCallback receives the continuation this suspension waits on.
                TTAdSdk.getAdManager().createAdNative(activity)
                    .loadRewardVideoAd(adSlot, RewardVideoLoadCallback(this@GroMoreRealAdProviderAdapter, eventBus, slot, unitId, continuation))
            }
        }
    }

    /**
     * Returns once the video is on screen; the reward arrives as a RewardEarnedEvent.
     */
    suspend fun showRewardedAd(
        slot: String,
        unitId: String,
        userId: String,
        eventBus: MutableSharedFlow<PlatformListener>,
    ): Result<RewardedAdResult> = runCatching {
        // A missing ad, or one loaded for another unit, is loaded before showing.
        if (rewardedAd == null || loadedUnitId != unitId) loadRewardedAd(slot, unitId, userId, eventBus).getOrThrow()
        val ad = rewardedAd ?: throw IllegalStateException("GroMore rewarded ad is not loaded")
        val activity = currentActivity()
        withContext(Dispatchers.Main) {
            // Each play gets three fresh flags, the kind emitRewardEarned and emitDismissed check
            // so every outcome is reported once per play.
            ad.setRewardAdInteractionListener(
                GroMoreRewardedAdListener(
                    this@GroMoreRealAdProviderAdapter, activity, eventBus, slot, unitId, ad,
                    Ref.BooleanRef(), Ref.BooleanRef(), Ref.BooleanRef(),
                ),
            )
            // Playback starts and this block returns without waiting for the video to end. The
            // result below is therefore built while the ad is still on screen.
            ad.showRewardVideoAd(activity)
        }
        RewardedAdResult(placement = slot, metadata = AdEventMetadata(provider = provider, adUnitId = unitId))
    }

    /**
     * Does nothing for a scene with no container. A container that is already detached is simply
     * forgotten.
     */
    fun removeSplashView(scene: SplashAdScene) {
        val container = splashContainers.remove(scene) ?: return
        (container.parent as? ViewGroup)?.removeView(container)
    }

    fun restoreSystemBars() {
        // Runs at most once per hide, because the reference is cleared first. An activity that has
        // been collected is skipped.
        val activity = barsHiddenOn?.get() ?: return
        barsHiddenOn = null
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
    }

    companion object {
        /**
         * Milliseconds the SDK is given to load a splash.
         */
        private const val SPLASH_TIMEOUT_MS = 3_500

        /**
         * For example, fallback "load failed" with code 40001 and a null msg gives "load failed:
         * 40001", and trim drops the space left by the empty message.
         */
        fun buildErrorMessage(adapter: GroMoreRealAdProviderAdapter, adError: CSJAdError?, fallback: String): String =
            if (adError == null) fallback else "$fallback: ${adError.code} ${adError.msg.orEmpty()}".trim()

        /**
         * Hides the host activity's bars while a full-screen ad plays; restoreSystemBars shows
         * them again.
         */
        fun hideSystemBarsForAd(adapter: GroMoreRealAdProviderAdapter, activity: Activity) {
            // The activity is held weakly, so a closed activity can be collected while the bars
            // are still recorded as hidden.
            adapter.barsHiddenOn = WeakReference(activity)
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        }
    }
}

/**
 * Finishes a splash load once, keeping the ad for showSplashAd; a callback without an ad fails the
 * load.
 */
internal fun completeLoaded(
    completed: Ref.BooleanRef,
    scope: CoroutineScope,
    adapter: GroMoreRealAdProviderAdapter,
    adScene: SplashAdScene,
    adFlow: MutableSharedFlow<PlatformListener>,
    placement: String,
    unitId: String,
    continuation: CancellableContinuation<Unit>,
    loadedAd: CSJSplashAd?,
    phase: String,
) {
    // The first callback decides the outcome, and any later callback returns here.
    if (completed.element) return
    completed.element = true
    val metadata = AdEventMetadata(provider = adapter.provider, adUnitId = unitId)
    if (loadedAd == null) {
        val message = "GroMore splash $phase without an ad"
        adFlow.tryEmit(FailedAdEvent(placement = placement, message = message, metadata = metadata))
        // isActive skips resuming a continuation that is already cancelled or completed.
        if (continuation.isActive) continuation.resumeWithException(IllegalStateException(message))
        return
    }
    // The ad is stored before the continuation resumes, so showSplashAd finds it as soon as
    // loadSplashAd returns.
    adapter.splashAds[adScene] = loadedAd
    Logger.d("GroMoreAds") { "GroMore splash $phase placement=$placement unitId=$unitId" }
    adFlow.tryEmit(LoadedAdEvent(placement = placement, metadata = metadata))
    if (continuation.isActive) continuation.resume(Unit)
}

/**
 * Finishes a rewarded load once the video is cached, keeping the ad for showRewardedAd.
 */
internal fun completeLoaded(
    continuation: CancellableContinuation<Unit>,
    adapter: GroMoreRealAdProviderAdapter,
    unitId: String,
    adFlow: MutableSharedFlow<PlatformListener>,
    placement: String,
    ad: TTRewardVideoAd?,
) {
    // A continuation that is already resumed or cancelled means this load is over, so the ad is
    // neither stored nor reported.
    if (!continuation.isActive) return
    if (ad == null) {
        val message = "GroMore rewarded ad failed: no ad"
        adFlow.tryEmit(FailedAdEvent(placement, message, AdEventMetadata(provider = adapter.provider, adUnitId = unitId)))
        continuation.resumeWithException(IllegalStateException(message))
        return
    }
    // The ad and its unit id are set together, so loadRewardedAd's reuse check matches this unit.
    adapter.rewardedAd = ad
    adapter.loadedUnitId = unitId
    adFlow.tryEmit(LoadedAdEvent(placement, AdEventMetadata(provider = adapter.provider, adUnitId = unitId)))
    continuation.resume(Unit)
}

/**
 * Reports the reward once per play, whichever callback signals it first.
 */
internal fun emitRewardEarned(
    rewardGranted: Ref.BooleanRef,
    adFlow: MutableSharedFlow<PlatformListener>,
    placement: String,
    adapter: GroMoreRealAdProviderAdapter,
    unitId: String,
    source: String,
) {
    // The flag is shared across one play, so a second reward signal logs and emits nothing.
    if (rewardGranted.element) return
    rewardGranted.element = true
    Logger.i("GroMoreAds") { "GroMore reward earned placement=$placement unitId=$unitId source=$source" }
    adFlow.tryEmit(
        RewardEarnedEvent(
            placement = placement,
            adInfo = AdEventMetadata(provider = adapter.provider, adUnitId = unitId),
            rewardedAtMillis = System.currentTimeMillis(),
        ),
    )
}

/**
 * Reports the close once per play.
 */
internal fun emitDismissed(
    rewardGranted: Ref.BooleanRef,
    dismissed: Ref.BooleanRef,
    adFlow: MutableSharedFlow<PlatformListener>,
    placement: String,
    adapter: GroMoreRealAdProviderAdapter,
    unitId: String,
    source: String,
) {
    // Only the dismissed flag gates this call. rewardGranted is read just to log whether the
    // reward came before the close.
    if (dismissed.element) return
    dismissed.element = true
    Logger.d("GroMoreAds") { "GroMore rewarded dismissed placement=$placement rewarded=${rewardGranted.element} source=$source" }
    adFlow.tryEmit(DismissedEvent(placement = placement, metadata = AdEventMetadata(provider = adapter.provider, adUnitId = unitId)))
}
