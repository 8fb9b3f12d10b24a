/*
 * Picks a feed ad for the container in a fixed order and returns its height in dp. The order is: a
 * fresh rendered ad cached under refreshKey, then a prepared ad polled for the feed id, then a
 * newly loaded ad. A loaded ad that has no rendered height yet is rendered under a six-second
 * limit. Every path attaches the ad through WordDetailGroMoreFeedAdLoader and reports the height
 * through onHeightChanged or the render callbacks. When cacheRendered is set, the result is stored
 * in the loader's shared renderedCache so a later call with the same refreshKey can reuse it.
 */
package braneno.fu.app.ui.feature_word_detail

import android.view.ViewGroup
import android.widget.FrameLayout
import braneno.app.ui.feature_word_detail.LoadedFeedAd
import braneno.app.ui.feature_word_detail.RenderedFeedAd
import braneno.app.ui.feature_word_detail.WordDetailGroMoreFeedAdLoader
import co.touchlab.kermit.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

private fun logGroMore(message: String) {
    Logger.w("GroMoreAds") { message }
}

/**
 * Passes only if the view is VISIBLE with alpha above 0.005 and, for a group, at least one direct
 * child passes the same two checks. Grandchildren are not inspected, and a group with no children
 * returns false.
 */
private fun hasVisibleContent(view: android.view.View): Boolean {
    if (view.visibility != android.view.View.VISIBLE || view.alpha <= 0.005f) {
        return false
    }
    if (view is ViewGroup) {
        return (0 until view.childCount).any { index ->
            val child = view.getChildAt(index)
            child.visibility == android.view.View.VISIBLE && child.alpha > 0.005f
        }
    }
    return true
}

/**
 * The coroutineScope ties whatever RenderedHeight1 launches in the passed scope to this call, so
 * the caller's timeout cancels that work too.
 */
private suspend fun awaitRenderedHeight(
    loaded: LoadedFeedAd,
    container: FrameLayout,
    frameUrl: String,
    cacheRendered: Boolean,
    useDynamicHeight: Boolean,
    onClickClose: () -> Unit,
    onHeightResolved: (Float) -> Unit,
    isRendering: Ref.BooleanRef,
): Float? = coroutineScope {
    RenderedHeight1(
        WordDetailGroMoreFeedAdLoader, loaded, container, frameUrl, cacheRendered, useDynamicHeight,
        onClickClose, onHeightResolved, isRendering,
    )(this)
}

internal suspend fun renderFeedAdCoroutine(
    context: android.content.Context,
    adUnitId: String?,
    cacheRendered: Boolean,
    refreshKey: String,
    requestWidthDp: Float,
    allowFallbackToDefault: Boolean,
    container: FrameLayout,
    onClosed: () -> Unit,
    adaptiveHeight: Boolean,
    onHeightChanged: (Float) -> Unit,
): Float {
    // feedLog.feedId drives the prepared-ad poll and both pool loads below.
    val feedLog = WordDetailGroMoreFeedAdLoader.loadAdConfig(context, adUnitId)
    if (cacheRendered) {
        // An entry survives only if its age is within its unit's TTL and its express view is
        // non-null with visible content. For example, an entry created 10 s ago with a 30 s TTL
        // passes the age check. A null view yields null == true, which is false. An entry that
        // fails the visibility check is destroyed and removed right here.
        val cachedAd = WordDetailGroMoreFeedAdLoader.renderedCache[refreshKey]?.takeIf { cached ->
            System.currentTimeMillis() - cached.createdAtMillis <=
                WordDetailGroMoreFeedAdLoader.getCacheTtlMs(cached.unitId) &&
                cached.ad.expressAdView?.let { view ->
                    hasVisibleContent(view).also { visible ->
                        if (!visible) {
                            logGroMore("Cached feed ad has no visible content, discarding refreshKey=$refreshKey")
                            WordDetailGroMoreFeedAdLoader.destroyAd(cached.ad)
                            WordDetailGroMoreFeedAdLoader.renderedCache.remove(refreshKey)
                        }
                    }
                } == true
        }
        if (cachedAd != null) {
            logGroMore("Word detail feed ad reuse refreshKey=$refreshKey unitId=${cachedAd.unitId}")
            // The final flag is false here, which equals the !cacheRendered used on the other
            // paths, since this branch runs only when cacheRendered is true.
            WordDetailGroMoreFeedAdLoader.attachAd(container, refreshKey, cachedAd, onClosed, false)
            // Falls back from the measured container height to the view's own height, then to 0
            // when neither is known yet.
            val cachedContentHeightPx = WordDetailGroMoreFeedAdLoader.measureContainerHeight(
                container,
                cachedAd.ad.expressAdView
            )
                .takeIf { it > 0 }
                ?: cachedAd.ad.expressAdView?.height
                ?: 0
            val cachedDensity = container.resources.displayMetrics.density
            if (adaptiveHeight) {
                WordDetailGroMoreFeedAdLoader.computeContentHeightDp(container, cachedAd.ad.expressAdView)
            }
            // This value is an immediate estimate from the current layout. The posted block below
            // reports the value after the next layout pass.
            val cachedViewHeightDp = WordDetailGroMoreFeedAdLoader.clampHeightDp(
                requestedHeightDp = cachedAd.heightDp,
                density = cachedDensity,
                contentHeightPx = cachedContentHeightPx
            )
            // Measure again after the next layout pass and report the settled height.
            cachedAd.ad.expressAdView?.post {
                val measuredContainerHeightPx = WordDetailGroMoreFeedAdLoader.measureContainerHeight(
                    container,
                    cachedAd.ad.expressAdView
                ).takeIf { it > 0 } ?: cachedAd.ad.expressAdView?.height ?: 0
                val measuredDensity = container.resources.displayMetrics.density
                if (adaptiveHeight) {
                    WordDetailGroMoreFeedAdLoader.computeContentHeightDp(container, cachedAd.ad.expressAdView)
                }
                onHeightChanged(
                    WordDetailGroMoreFeedAdLoader.clampHeightDp(
                        requestedHeightDp = cachedAd.heightDp,
                        density = measuredDensity,
                        contentHeightPx = measuredContainerHeightPx
                    )
                )
            }
            return cachedViewHeightDp
        }
        // An expired or viewless entry is removed and destroyed so it cannot be attached again. An
        // entry already removed above gives null here, and nothing else happens.
        WordDetailGroMoreFeedAdLoader.renderedCache.remove(refreshKey)?.ad?.let(WordDetailGroMoreFeedAdLoader::destroyAd)
    }
    // A prepared ad already carries its height, so it is attached and reported without rendering.
    WordDetailGroMoreFeedAdLoader.pollCachedAd(feedLog.feedId)?.let { cachedPrepared ->
        val preparedHeightDp = cachedPrepared.heightDp
        logGroMore(
            "Word detail feed ad use prepared unitId=${cachedPrepared.unitId} " +
                "refreshKey=$refreshKey"
        )
        WordDetailGroMoreFeedAdLoader.attachAd(container, refreshKey, cachedPrepared, onClosed, !cacheRendered)
        onHeightChanged(preparedHeightDp)
        if (cacheRendered) {
            WordDetailGroMoreFeedAdLoader.renderedCache[refreshKey] = cachedPrepared
        }
        return preparedHeightDp
    }
    // The load path is chosen this way: a non-blank unit id with fallback allowed uses
    // loadWithDefaultFallback; a non-blank id without fallback uses the pool without the closed
    // pool; a null or blank id uses the pool with the closed pool.
    val loaded = if (!adUnitId.isNullOrBlank()) {
        if (allowFallbackToDefault) {
            WordDetailGroMoreFeedAdLoader.loadWithDefaultFallback(
                context = context,
                width = requestWidthDp,
                feedId = feedLog.feedId
            )
        } else {
            WordDetailGroMoreFeedAdLoader.loadFromPoolOrRequest(
                context = context,
                width = requestWidthDp,
                feedId = feedLog.feedId,
                useClosedPool = false,
                logVariant = false
            )
        }
    } else {
        WordDetailGroMoreFeedAdLoader.loadFromPoolOrRequest(
            context = context,
            width = requestWidthDp,
            feedId = feedLog.feedId,
            useClosedPool = true,
            logVariant = false
        )
    }
    // A loaded ad that already has a rendered height is wrapped with a fresh timestamp and
    // attached directly, skipping the render wait.
    loaded.renderedHeightDp?.let { renderedHeightDp ->
        val preparedHeightDp = renderedHeightDp.toFloat()
        logGroMore(
            "Word detail feed ad attach loaded prepared refreshKey=$refreshKey unitId=${loaded.unitId}"
        )
        val preparedAd = RenderedFeedAd(
            unitId = loaded.unitId,
            ad = loaded.ad,
            heightDp = preparedHeightDp,
            createdAtMillis = System.currentTimeMillis()
        )
        WordDetailGroMoreFeedAdLoader.attachAd(container, refreshKey, preparedAd, onClosed, !cacheRendered)
        onHeightChanged(preparedHeightDp)
        if (cacheRendered) {
            WordDetailGroMoreFeedAdLoader.renderedCache[refreshKey] = preparedAd
        }
        return preparedHeightDp
    }
    logGroMore("Word detail feed ad render begin refreshKey=$refreshKey unitId=${loaded.unitId}")
    // The same BooleanRef is shared with the render call so it can tell when this function has
    // stopped waiting. It is cleared after the timeout or the result.
    val isRendering = Ref.BooleanRef().apply { element = true }
    // A null result covers both a timeout and a null height from the render path. Either way the
    // ad is destroyed and the call throws.
    val renderedHeightDp = withTimeoutOrNull(6000L) {
        awaitRenderedHeight(
            loaded = loaded,
            container = container,
            frameUrl = refreshKey,
            cacheRendered = cacheRendered,
            useDynamicHeight = adaptiveHeight,
            onClickClose = onClosed,
            onHeightResolved = onHeightChanged,
            isRendering = isRendering
        )
    }
    isRendering.element = false
    if (renderedHeightDp == null) {
        // runCatching keeps a failure inside destroyAd from replacing the timeout exception below.
        runCatching { WordDetailGroMoreFeedAdLoader.destroyAd(loaded.ad) }
        throw IllegalStateException(
            "GroMore feed render timeout after 6000ms"
        )
    }
    // The timestamp is taken after rendering, so the cache TTL is counted from when the ad became
    // usable.
    if (cacheRendered) {
        WordDetailGroMoreFeedAdLoader.renderedCache[refreshKey] = RenderedFeedAd(
            unitId = loaded.unitId,
            ad = loaded.ad,
            heightDp = renderedHeightDp,
            createdAtMillis = System.currentTimeMillis()
        )
    }
    return renderedHeightDp
}
