/*
 * Renders a TTNativeExpressAd and suspends until ExpressAdListener resumes the continuation it was
 * given, with the height in dp. The listener also receives the container, decor view, width,
 * density and start time. On cancellation, removal of the container from decorView runs in a
 * coroutine launched in the receiver scope.
 */
package braneno.fu.app.ui.feature_word_detail

import android.view.ViewGroup
import android.widget.FrameLayout
import braneno.app.ui.feature_word_detail.ExpressAdListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun CoroutineScope.renderPreparedAdHeightDp(
    ad: TTNativeExpressAd,
    decorView: ViewGroup?,
    container: FrameLayout,
    requestWidthPx: Int,
    density: Float,
    unitId: String,
    startedAt: Long,
): Float = suspendCancellableCoroutine { continuation ->
    // Detach the render container from the decor view when rendering is cancelled.
    continuation.invokeOnCancellation { launch { decorView?.removeView(container) } }
    ad.setExpressInteractionListener(ExpressAdListener(
        continuation,
        decorView,
        container,
        ad,
        requestWidthPx,
        density,
        unitId,
        startedAt,
    ))
    // render runs only after the listener is installed, so the listener can receive the render
    // callbacks.
    ad.render()
}
