/*
 * Decides whether a loaded feed ad stays in its container and, if it does, reports the ad's height
 * in dp. A failed shouldEnsureCurrent check or an express view with no visible content empties the
 * container, and only the empty-content case also calls fail. With content present, it attaches a
 * layout listener and builds an AdSizeUpdater. In raw mode it posts four delayed AdViewLayoutTask
 * runs; otherwise it reports one clamped height right away.
 */
package braneno.app.ui.feature_word_detail

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import co.touchlab.kermit.Logger
import kotlin.jvm.internal.Ref

/**
 * Checks that the express ad view shows visible content, then reports the container height;
 * otherwise clears the container and reports a failure.
 */
class FeedAdContainerPoster(
    private val shouldEnsureCurrent: ActiveFlagCheck,
    private val container: FrameLayout,
    private val expressView: View?,
    private val readyView: View?,
    private val fail: (Int, String) -> Unit,
    private val cacheKey: String,
    private val baseHeightDp: Float,
    private val raw: Boolean,
    private val onSyncAction: (Float) -> Unit,
    private val fullscreenState: FeedAdHeightCallback,
) : Runnable {
    override fun run() {
        // A stale request clears the container silently; fail is not called, unlike in the
        // empty-content branch below.
        if (!shouldEnsureCurrent()) {
            WordDetailGroMoreFeedAdLoader.clearContainer(container)
            container.removeAllViews()
            return
        }
        val viewToAdd = expressView ?: readyView
        // Alpha at or below 0.005 counts as invisible. A ViewGroup with no children fails this
        // check, because any() over the empty range 0 until 0 is false.
        val hasContent = expressView != null && expressView.visibility == View.VISIBLE && expressView.alpha > 0.005f &&
            (expressView !is ViewGroup || (0 until expressView.childCount).any { index ->
                val child = expressView.getChildAt(index)
                child.visibility == View.VISIBLE && child.alpha > 0.005f
            })
        if (!hasContent) {
            Logger.w("GroMoreAds") { "Word detail feed ad has empty/placeholder container, failing refreshKey=$cacheKey" }
            WordDetailGroMoreFeedAdLoader.clearContainer(container)
            container.removeAllViews()
            fail(-1, "Ad has no visible content")
            return
        }
        // Past the content check expressView is non-null, so from here on viewToAdd is
        // expressView.
        expressView?.addOnLayoutChangeListener(
            AdLayoutChangeListener(shouldEnsureCurrent, container, baseHeightDp, raw, onSyncAction),
        )
        val heightUpdater = AdSizeUpdater(
            container, viewToAdd, baseHeightDp, raw,
            shouldEnsureCurrent, onSyncAction, fullscreenState,
        )
        if (raw && viewToAdd != null) {
            val lifecycleEvents = Ref.FloatRef()
            lifecycleEvents.element = 220f
            val handlerFlag = Ref.BooleanRef()
            // The four tasks run at 0, 80, 180 and 360 ms and all receive the same FloatRef
            // (starting at 220f) and the same BooleanRef, so they share one pair of holders rather
            // than each getting its own copy.
            for (event in listOf(0L, 80L, 180L, 360L)) {
                container.postDelayed(
                    AdViewLayoutTask(
                        handlerFlag, shouldEnsureCurrent, viewToAdd, container,
                        lifecycleEvents, baseHeightDp, raw, onSyncAction,
                        event, heightUpdater, cacheKey, readyView, expressView,
                    ),
                    event,
                )
            }
        } else {
            // With no view, a height of 0 is passed to clampHeightDp. The same dp value then goes
            // to onSyncAction first and to the updater second.
            val intrinsicHeight = viewToAdd?.height ?: 0
            val heightDp = WordDetailGroMoreFeedAdLoader.clampHeightDp(
                baseHeightDp, container.resources.displayMetrics.density, intrinsicHeight,
            )
            onSyncAction(heightDp)
            heightUpdater(heightDp)
        }
    }
}
