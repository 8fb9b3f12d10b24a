/*
 * Compose disposal hook for the ad container: the loader clears it, then its child views are
 * removed; a null view skips both.
 */
package braneno.app.ui.feature_word_detail

import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult

class WordDetailFeedAdDisposable(
    private val view: FrameLayout?
) : DisposableEffectResult {
    override fun dispose() {
        view?.let { WordDetailGroMoreFeedAdLoader.clearContainer(it) }
        view?.removeAllViews()
    }
}
