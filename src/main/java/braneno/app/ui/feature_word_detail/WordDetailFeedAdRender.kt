/*
 * Renders one feed ad into the composable's container and mirrors the outcome into the shared
 * failed, rendered and height states. The loader call suspends and returns the rendered height in
 * dp, or null on failure. Preloading runs only after a successful render. The onRemoved callback
 * lets a shown ad later hide the container and set the states back to failed.
 */
package braneno.app.ui.feature_word_detail

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState

internal suspend fun renderWordDetailFeedAd(
    context: Context,
    adUnitId: String,
    requestWidthDp: Float,
    refreshKey: String,
    adaptiveHeight: Boolean,
    allowFallbackToDefault: Boolean,
    cacheRendered: Boolean,
    onRenderedChanged: (Boolean) -> Unit,
    container: MutableState<FrameLayout?>,
    adFailed: MutableState<Boolean>,
    adRendered: MutableState<Boolean>,
    adHeightDp: MutableState<Float>
) {
    // Without a container, all states stay untouched, including adFailed.
    val containerView = container.value ?: return
    adFailed.value = false
    // When an ad is already shown, not-rendered is not reported here, so a refresh does not signal
    // a hide first.
    if (!adRendered.value) onRenderedChanged(false)
    val renderedHeightDp = WordDetailGroMoreFeedAdLoader.render(
        context = context,
        container = containerView,
        requestWidthDp = requestWidthDp,
        refreshKey = refreshKey,
        adUnitId = adUnitId,
        cacheRendered = cacheRendered,
        adaptiveHeight = adaptiveHeight,
        allowFallbackToDefault = allowFallbackToDefault,
        onRemoved = {
            containerView.removeAllViews()
            containerView.visibility = View.GONE
            adRendered.value = false
            onRenderedChanged(false)
            adFailed.value = true
        },
        onHeightChanged = { heightDp -> adHeightDp.value = heightDp.coerceIn(120f, 1000f) }
    )
    if (renderedHeightDp == null) {
        adFailed.value = true
        adRendered.value = false
        onRenderedChanged(false)
        return
    }
    // Heights are clamped to 120–1000dp, so 80 becomes 120 and 1500 becomes 1000.
    adHeightDp.value = renderedHeightDp.coerceIn(120f, 1000f)
    adRendered.value = true
    onRenderedChanged(true)
    // Preload the known feed ad units, or only this one when it is not among them
    val preloadIds = if (adUnitId in adUnitIds) adUnitIds else listOf(adUnitId)
    WordDetailGroMoreFeedAdLoader.preload(context, requestWidthDp, preloadIds)
}
