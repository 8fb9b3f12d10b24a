/*
 * Bridges a GroMore splash load to a suspended coroutine. The load-success callback only stores
 * the ad, and the outcome is decided by the render or failure callbacks. The shared completed flag
 * makes a failure callback act only when the request is not yet finished. A failure removes the
 * splash view and the scene's stored ad, emits FailedAdEvent, and resumes the continuation with an
 * IllegalStateException. A render success goes to completeLoaded.
 */
package braneno.ads.app.platform

import co.touchlab.kermit.Logger
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class GroMoreSplashAdListener(
    private val adRef: Ref.ObjectRef<CSJSplashAd?>,
    private val placement: String,
    private val unitId: String,
    private val completed: Ref.BooleanRef,
    private val adapter: GroMoreRealAdProviderAdapter,
    private val adScene: SplashAdScene,
    private val adFlow: MutableSharedFlow<PlatformListener>,
    private val continuation: CancellableContinuation<Unit>,
    private val scope: CoroutineScope,
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadSuccess(adData: CSJSplashAd?) {
        // Kept so the render-success callback can fall back to it when its own ad argument is
        // null.
        adRef.element = adData
        Logger.d("GroMoreAds") { "GroMore splash loaded, waiting render placement=$placement unitId=$unitId" }
    }

    override fun onSplashLoadFail(adError: CSJAdError?) {
        // 加载失败：移除开屏视图并发出失败事件。
        if (completed.element) return
        completed.element = true
        val message = GroMoreRealAdProviderAdapter.buildErrorMessage(adapter, adError,"GroMore splash ad failed")
        adapter.removeSplashView(adScene)
        adapter.splashAds.remove(adScene)
        val metadata = AdEventMetadata(provider = adapter.provider, adUnitId = unitId)
        adFlow.tryEmit(FailedAdEvent(placement = placement, message = message, metadata = metadata))
        // Skips resuming once the continuation is no longer active, for example after
        // cancellation; the failure event is still emitted.
        if (continuation.isActive) {
            continuation.resumeWithException(IllegalStateException(message))
        }
    }

    /**
     * Same cleanup as a load failure, for an ad that loaded but could not render.
     */
    override fun onSplashRenderFail(ad: CSJSplashAd?, adError: CSJAdError?) {
        if (completed.element) return
        completed.element = true
        val message = GroMoreRealAdProviderAdapter.buildErrorMessage(adapter, adError, "GroMore splash render failed")
        adapter.removeSplashView(adScene)
        adapter.splashAds.remove(adScene)
        val metadata = AdEventMetadata(provider = adapter.provider, adUnitId = unitId)
        adFlow.tryEmit(FailedAdEvent(placement = placement, message = message, metadata = metadata))
        if (continuation.isActive) {
            continuation.resumeWithException(IllegalStateException(message))
        }
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        // completed is not checked here; completeLoaded receives it with the rest of the shared
        // state.
        completeLoaded(
            completed = completed,
            scope = scope,
            adapter = adapter,
            adScene = adScene,
            adFlow = adFlow,
            placement = placement,
            unitId = unitId,
            continuation = continuation,
            loadedAd = ad ?: adRef.element,
            phase = "rendered",
        )
    }

}
