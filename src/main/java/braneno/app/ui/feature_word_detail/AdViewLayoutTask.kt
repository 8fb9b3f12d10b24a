/*
 * Measures the ad's media height, stores a clamped height in the shared adHeight ref, reports it
 * and requests layout on the container and the view, but only while the ad is unsettled, still
 * allowed to show and attached to a parent. Because done and adHeight are shared refs, several
 * instances posted with different waitTime values can update one ad, and once done is true every
 * later run does nothing.
 */
package braneno.app.ui.feature_word_detail

import android.view.View
import android.widget.FrameLayout
import co.touchlab.kermit.Logger
import kotlin.jvm.internal.Ref

class AdViewLayoutTask(
    private val done: Ref.BooleanRef,
    private val canShow: ActiveFlagCheck,
    private val adView: View,
    private val adContainer: FrameLayout,
    private val adHeight: Ref.FloatRef,
    private val rawHeight: Float,
    requestHeightDp: Boolean,
    private val onHeightChanged: (Float) -> Unit,
    private val waitTime: Long,
    private val onLoaded: AdSizeUpdater,
    private val slotId: String,
    private val topView: View?,
    private val bottomView: View?
) : Runnable {
    override fun run() {
        if (!done.element && canShow() && adView.parent != null) {
            val mediaHeight = WordDetailGroMoreFeedAdLoader.measureContainerHeight(adContainer, adView)
            val density = adContainer.resources.displayMetrics.density
            adHeight.element = WordDetailGroMoreFeedAdLoader.clampHeightDp(rawHeight, density, mediaHeight)
            Logger.d("GroMoreAds", message = feedSettleLogMessage(waitTime, slotId, rawHeight, topView, bottomView, mediaHeight, adHeight))
            onHeightChanged(adHeight.element)
            adContainer.requestLayout()
            adView.requestLayout()
            // The 360 pass is the last one: mark done and report the final height.
            if (waitTime != 360L) return
            done.element = true
            onLoaded(adHeight.element)
        }
    }
}
