/*
 * Renders a loaded feed ad into a container and suspends until a callback resumes the coroutine,
 * which yields a Float or null. The container is emptied, made visible and handed to
 * destroyAdPlaceholder. Then an interaction listener is built from the height and failure
 * callbacks and attached before render is called. renderActive reaches the listener through
 * ActiveFlagCheck and is set to false if the coroutine is cancelled.
 */
package braneno.fu.app.ui.feature_word_detail

import android.view.View
import android.widget.FrameLayout
import braneno.app.ui.feature_word_detail.ActiveFlagCheck
import braneno.app.ui.feature_word_detail.FailureCallback
import braneno.app.ui.feature_word_detail.FeedAdHeightCallback
import braneno.app.ui.feature_word_detail.FeedAdInteractionListener
import braneno.app.ui.feature_word_detail.LoadedFeedAd
import braneno.app.ui.feature_word_detail.WordDetailGroMoreFeedAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Renders the ad into the container and suspends until the listener reports a height or a failure.
internal class RenderedHeight1(
    private val loader: WordDetailGroMoreFeedAdLoader,
    private val loaded: LoadedFeedAd,
    private val container: FrameLayout,
    private val refreshKey: String,
    private val cacheRendered: Boolean,
    private val adaptiveHeight: Boolean,
    private val onClosed: () -> Unit,
    private val onHeightChanged: (Float) -> Unit,
    private val renderActive: kotlin.jvm.internal.Ref.BooleanRef,
) {
    suspend operator fun invoke(scope: CoroutineScope): Float? {
        // The cancel handler is registered before any setup, so a cancellation at any later point
        // clears renderActive.
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { renderActive.element = false }

            val ad = loaded.ad
            // The check, the height callback and the failure callback each hold cont, so whichever
            // of them resumes it decides the result.
            val isActive = ActiveFlagCheck(renderActive, cont)

            val onHeight = FeedAdHeightCallback(cont, loaded)

            val onFailure = FailureCallback(cont)

            loader.clearContainer(container)
            container.removeAllViews()
            container.visibility = View.VISIBLE
            loader.destroyAdPlaceholder(ad, container, refreshKey, onClosed)

            // The listener receives !cacheRendered, so a true cacheRendered reaches it as false;
            // it is attached before render() is called.
            ad.setExpressInteractionListener(
                FeedAdInteractionListener(
                    refreshKey,
                    container,
                    isActive,
                    onFailure,
                    ad,
                    !cacheRendered,
                    adaptiveHeight,
                    onHeightChanged,
                    onHeight,
                ),
            )
            ad.render()
        }
    }
}
