/*
 * Keeps GroMore native express feed ads in process-wide pools and moves them from request through
 * off-screen rendering into page containers. requestAd starts the SDK, loads one ad on the main
 * thread and suspends until GroMoreFeedAdListener resumes it. Loaded ads wait per unit in
 * readyAdsByUnit, and preloadUnit renders ads into cachedAdsByUnit, where pollCachedAd drops any
 * past the ten-minute TTL. loadFromPoolOrRequest tries those pools before a new request. attachAd
 * clears a container before placing a view and records the unit and, when asked, the ad, so
 * clearContainer can destroy it later; these maps are fields of this object, shared by every
 * caller.
 */
package braneno.app.ui.feature_word_detail

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import foreground.ActivityTracker
import braneno.ads.app.platform.AdProvider
import braneno.ads.app.platform.AndroidAdRoutingConfig
import braneno.ads.app.platform.GroMoreSdkBootstrap
import braneno.fu.app.ui.feature_word_detail.EnsureSdkStarted4
import braneno.fu.app.ui.feature_word_detail.Preload21
import braneno.fu.app.ui.feature_word_detail.renderFeedAdCoroutine
import braneno.fu.app.ui.feature_word_detail.renderPreparedAdHeightDp
import co.touchlab.kermit.Logger
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Loads, pools, renders and attaches the GroMore express feed ads shown on the word detail and
 * study pages. Ads loaded ahead wait per unit id in readyAdsByUnit, rendered ones in
 * cachedAdsByUnit and renderedCache.
 */
object WordDetailGroMoreFeedAdLoader {
    private const val TAG = "GroMoreAds"
    /**
     * Ten minutes: 10 × 60 000 ms = 600 000 ms; a rendered ad older than this is destroyed instead
     * of reused.
     */
    private const val RENDERED_TTL_MS = 10 * 60_000L

    /**
     * Loaded but unrendered ads per unit id, first in first out; loadFromPoolOrRequest takes from
     * here before any other source, and such ads carry no height.
     */
    @JvmField
    val readyAdsByUnit = LinkedHashMap<String, ArrayDeque<TTNativeExpressAd>>()

    /**
     * Ads already rendered off screen by preloadUnit, with their height and start time; read only
     * through pollCachedAd.
     */
    @JvmField
    val cachedAdsByUnit = LinkedHashMap<String, ArrayDeque<RenderedFeedAd>>()

    /**
     * Weak keys let a container that is no longer referenced be collected without clearContainer;
     * the value is the unit of the ad last attached to it.
     */
    @JvmField
    val containerUnitIds = WeakHashMap<ViewGroup, String>()

    /**
     * Holds only ads attached with destroyOnClear, and clearContainer destroys whatever it removes
     * from here.
     */
    @JvmField
    val containerAds = WeakHashMap<ViewGroup, TTNativeExpressAd>()

    val renderedCache = LinkedHashMap<String, RenderedFeedAd>()

    /**
     * The manifest's GroMore ids; a given unit id replaces the configured feed unit.
     */
    fun loadAdConfig(context: Context, adUnitId: String?): FeedAdConfig {
        // getValue throws NoSuchElementException when the routing config has no GroMore entry.
        val unit = AndroidAdRoutingConfig.load(context).providerConfigs.getValue(AdProvider.GroMore)
        // Example: " x " trims to "x" and wins; null, empty or all-space input falls back to
        // unit.feedId.
        return FeedAdConfig(unit.appId, unit.appName, adUnitId?.trim().orEmpty().ifBlank { unit.feedId })
    }

    /**
     * Returns the same ten-minute TTL whatever unit is passed.
     */
    fun getCacheTtlMs(unitId: String): Long = RENDERED_TTL_MS

    suspend fun ensureSdkStarted(context: Context, config: FeedAdConfig) {
        // The activity comes from a weak reference; if it is gone or is not an Activity, the call
        // throws instead of starting the SDK.
        val activity = ActivityTracker.weakContext?.get() as? Activity ?: throw IllegalStateException("GroMore feed ad needs a visible activity")
        // getOrThrow rethrows a failed bootstrap, so callers see it in their own runCatching.
        GroMoreSdkBootstrap.ensureInitialized(activity, AndroidAdRoutingConfig.load(context).providerConfigs.getValue(AdProvider.GroMore)).getOrThrow()
        // The extra start step runs only while the SDK reports not ready, and coroutineScope makes
        // this call wait for it.
        if (!TTAdSdk.isSdkReady()) coroutineScope { EnsureSdkStarted4()(this) }
    }

    suspend fun preload(context: Context, requestWidthDp: Float, adUnitIds: List<String>) {
        // Any failure of the preload is logged as a warning and not rethrown, so a preload never
        // fails its caller.
        runCatching { coroutineScope { Preload21(this@WordDetailGroMoreFeedAdLoader, context, adUnitIds, requestWidthDp)(this) } }
            .onFailure { Logger.w(TAG, it) { "Word detail feed ad preload failed" } }
    }

    /**
     * Renders up to count ads of the unit off screen and keeps them for pollCachedAd.
     */
    suspend fun preloadUnit(context: Context, requestWidthDp: Float, unitId: String, count: Int) {
        // getOrPut creates the queue on first use, so later polls find it even before any ad is
        // added.
        val queue = cachedAdsByUnit.getOrPut(unitId) { ArrayDeque() }
        // Loops until the queue holds count ads, so count <= 0 requests nothing; if requestAd
        // throws, the loop ends and ads already rendered stay queued.
        while (queue.size < count) {
            // Checked every round: once the activity is gone the loop stops quietly with a partial
            // queue.
            val activity = ActivityTracker.weakContext?.get() as? Activity ?: return
            val ad = requestAd(context, requestWidthDp, unitId)
            val density = activity.resources.displayMetrics.density
            val startedAt = System.currentTimeMillis()
            // Rendering touches views, so it runs on the main thread; the width in px is dp ×
            // density, e.g. 360 dp at 2.75 gives 990 px, with toInt truncating.
            val heightDp = withContext(Dispatchers.Main) {
                coroutineScope {
                    renderPreparedAdHeightDp(
                        ad, activity.window.decorView as? ViewGroup, FrameLayout(activity),
                        (requestWidthDp * density).toInt(), density, unitId, startedAt,
                    )
                }
            }
            // startedAt was taken before rendering, so the TTL also counts render time.
            queue.addLast(RenderedFeedAd(unitId, ad, heightDp, startedAt))
        }
    }

    fun pollCachedAd(unitId: String): RenderedFeedAd? {
        val queue = cachedAdsByUnit[unitId] ?: return null
        // Stale ads are destroyed on the way: with a 600 000 ms TTL, an ad 700 000 ms old is
        // destroyed and the next is checked; an empty or missing queue gives null, and an ad
        // exactly at the TTL is still returned.
        while (true) {
            val ad = queue.pollFirst() ?: return null
            if (System.currentTimeMillis() - ad.createdAtMillis <= getCacheTtlMs(unitId)) return ad
            destroyAd(ad.ad)
        }
    }

    /**
     * Takes a pooled ad of the unit, or requests a new one.
     */
    suspend fun loadFromPoolOrRequest(
        context: Context,
        width: Float,
        feedId: String,
        useClosedPool: Boolean,
        logVariant: Boolean,
    ): LoadedFeedAd {
        readyAdsByUnit[feedId]?.pollFirst()?.let { pooled ->
            if (logVariant) Logger.i(TAG) { "Word detail feed ad from pool unitId=$feedId" }
            return LoadedFeedAd(feedId, pooled, null)
        }
        // The rendered pool is used only on request, and its ads bring the height measured when
        // they were rendered.
        if (useClosedPool) {
            pollCachedAd(feedId)?.let { return LoadedFeedAd(feedId, it.ad, it.heightDp) }
        }
        return LoadedFeedAd(feedId, requestAd(context, width, feedId), null)
    }

    /**
     * Loads the preferred unit and falls back to the manifest's feed unit when it fails.
     */
    suspend fun loadWithDefaultFallback(context: Context, width: Float, feedId: String): LoadedFeedAd {
        // Read before the first attempt so the check below compares against the manifest's unit.
        val fallbackId = loadAdConfig(context, null).feedId
        return runCatching { loadFromPoolOrRequest(context, width, feedId, useClosedPool = false, logVariant = true) }
            .getOrElse { error ->
                if (fallbackId.isBlank() || fallbackId == feedId) throw error
                Logger.w(TAG) { "Preferred feed ad unit $feedId failed, fallback to $fallbackId: ${error.message.orEmpty()}" }
                // A failure here propagates to the caller; the first error is only logged.
                loadFromPoolOrRequest(context, width, fallbackId, useClosedPool = false, logVariant = true)
            }
    }

    /**
     * Builds a one-ad slot with the requested width and a height of 0, then suspends until the
     * listener resumes the continuation with the ad or an error.
     */
    private suspend fun requestAd(context: Context, widthDp: Float, unitId: String): TTNativeExpressAd {
        // With unitId passed, config.feedId is that unit unless unitId is blank, in which case the
        // manifest's feed unit is used.
        val config = loadAdConfig(context, unitId)
        ensureSdkStarted(context, config)
        val activity = ActivityTracker.weakContext?.get() as? Activity ?: throw IllegalStateException("GroMore feed ad needs a visible activity")
        val startTimeMs = System.currentTimeMillis()
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val slot = AdSlot.Builder()
                    .setCodeId(config.feedId)
                    .setExpressViewAcceptedSize(widthDp, 0f)
                    .setAdCount(1)
                    .build()
                TTAdSdk.getAdManager().createAdNative(activity)
                    .loadNativeExpressAd(slot, GroMoreFeedAdListener(continuation, startTimeMs, this@WordDetailGroMoreFeedAdLoader, config))
            }
        }
    }

    /**
     * Shows a feed ad in the container and returns its height in dp, or null when none could be
     * loaded or rendered.
     */
    suspend fun render(
        context: Context,
        container: FrameLayout,
        requestWidthDp: Float,
        refreshKey: String,
        adUnitId: String?,
        cacheRendered: Boolean,
        adaptiveHeight: Boolean,
        allowFallbackToDefault: Boolean,
        onRemoved: () -> Unit,
        onHeightChanged: (Float) -> Unit,
    ): Float? = runCatching {
        // Every exception is logged with the refresh key and turned into null, so callers cannot
        // tell a failed load from a failed render.
        renderFeedAdCoroutine(
            context, adUnitId, cacheRendered, refreshKey, requestWidthDp, allowFallbackToDefault,
            container, onRemoved, adaptiveHeight, onHeightChanged,
        )
    }.onFailure { Logger.w(TAG, it) { "Word detail feed ad render failed refreshKey=$refreshKey" } }.getOrNull()

    /**
     * Puts a rendered ad's view into the container; a detached-only ad is destroyed when the
     * container is cleared.
     */
    fun attachAd(container: FrameLayout, refreshKey: String, rendered: RenderedFeedAd, onClosed: () -> Unit, destroyOnClear: Boolean) {
        // Clearing first destroys any ad this container owned, so replacing an ad does not leave
        // the old one alive.
        clearContainer(container)
        containerUnitIds[container] = rendered.unitId
        // Without destroyOnClear the caller keeps ownership and clearContainer only removes the
        // view.
        if (destroyOnClear) containerAds[container] = rendered.ad
        // The close callback is set before the view is shown.
        destroyAdPlaceholder(rendered.ad, container, refreshKey, onClosed)
        // A null expressAdView still leaves the container visible but empty.
        rendered.ad.expressAdView?.let { attachAdView(container, it) }
        container.visibility = View.VISIBLE
    }

    /**
     * Lets the ad's close button remove it from the page.
     */
    fun destroyAdPlaceholder(ad: TTNativeExpressAd, container: FrameLayout, refreshKey: String, onClosed: () -> Unit) {
        // Only a container whose context is an Activity gets a close callback.
        val activity = container.context as? Activity ?: return
        val callbackType = TTAdDislike.DislikeInteractionCallback::class.java
        // A dynamic proxy implements the SDK's callback interface and forwards its calls to
        // DismissProxyHandler with the container, key, onClosed and this loader.
        val callback = Proxy.newProxyInstance(
            callbackType.classLoader,
            arrayOf(callbackType),
            DismissProxyHandler(container, refreshKey, onClosed, this),
        ) as TTAdDislike.DislikeInteractionCallback
        ad.setDislikeCallback(activity, callback)
    }

    @JvmStatic
    fun attachAdView(container: ViewGroup, view: View) {
        (view.parent as? ViewGroup)?.takeIf { it !== container }?.removeView(view)
        if (view.parent == null) {
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    @JvmStatic
    fun clearContainer(container: ViewGroup) {
        containerUnitIds.remove(container)
        // Only ads registered with destroyOnClear are destroyed; remove returns null for the
        // others.
        containerAds.remove(container)?.let(::destroyAd)
        container.removeAllViews()
    }

    @JvmStatic
    fun destroyAd(ad: TTNativeExpressAd) {
        // Errors from the SDK's destroy are swallowed, so clearing and TTL eviction carry on.
        runCatching { ad.destroy() }
    }

    /**
     * The container's measured height, or the ad view's when the container has none yet.
     */
    @JvmStatic
    fun measureContainerHeight(container: ViewGroup, view: View?): Int =
        container.height.takeIf { it > 0 } ?: view?.measuredHeight?.takeIf { it > 0 } ?: view?.height ?: 0

    /**
     * The tallest visible child of the ad view, in dp.
     */
    @JvmStatic
    fun computeContentHeightDp(container: ViewGroup, view: View?): Float {
        // Takes the tallest direct child; a group with no children falls back to the view's own
        // height and a null view to 0. Example: children of 300 and 450 px at density 3 give 150
        // dp.
        val density = container.resources.displayMetrics.density
        val content = (view as? ViewGroup)?.let { group -> (0 until group.childCount).maxOfOrNull { group.getChildAt(it).height } }
            ?: view?.height ?: 0
        return content / density
    }

    /**
     * A measured height wins over the requested one; the result stays within 120..1000 dp.
     */
    @JvmStatic
    fun clampHeightDp(requestedHeightDp: Float, density: Float, contentHeightPx: Int): Float {
        // Example: 900 px at density 3 gives 300 dp; a content height of 0 uses the requested 80
        // dp, which coerceIn raises to 120.
        val measuredDp = if (contentHeightPx > 0 && density > 0f) contentHeightPx / density else requestedHeightDp
        return measuredDp.coerceIn(120f, 1000f)
    }

    /**
     * Reflection lookup of a public no-argument method; a null target, a missing method or a
     * throwing call all give null.
     */
    @JvmStatic
    fun callNoArgMethod(target: Any?, name: String): Any? =
        target?.let { runCatching { it.javaClass.getMethod(name).invoke(it) }.getOrNull() }

    /**
     * A null result becomes an empty string.
     */
    @JvmStatic
    fun readStringProperty(target: Any?, name: String): String = callNoArgMethod(target, name)?.toString().orEmpty()

    /**
     * Example: label "win", SDK name "A" and ecpm "12.5" give win={adn=A,ecpm=12.5}; fields that
     * cannot be read print empty.
     */
    @JvmStatic
    fun describeAd(ecpmInfo: Any?, label: String): String =
        "$label={adn=${readStringProperty(ecpmInfo, "getSdkName")},ecpm=${readStringProperty(ecpmInfo, "getEcpm")}}"
}
