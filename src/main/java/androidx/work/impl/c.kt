package androidx.work.impl

import android.widget.FrameLayout
import braneno.app.ui.feature_word_detail.WordDetailGroMoreFeedAdLoader

/**
 * Posted when a feed ad is dismissed: drops the ad and its cached render for the key, then runs
 * the page's close action.
 */
class c(
    private val container: FrameLayout,
    private val refreshKey: String,
    private val onDismiss: () -> Unit,
    private val loader: WordDetailGroMoreFeedAdLoader,
) : Runnable {
    override fun run() {
        // The container is emptied first and onDismiss runs last, even when the key had no cached
        // render.
        loader.clearContainer(container)
        loader.renderedCache.remove(refreshKey)?.let { loader.destroyAd(it.ad) }
        onDismiss()
    }
}
