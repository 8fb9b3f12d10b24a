package braneno.app.ui.feature_word_detail

import android.view.View
import kotlin.jvm.internal.Ref.FloatRef

// Builds the debug log line describing how the word detail feed settled its initial height.
fun feedSettleLogMessage(
    delayMs: Long,
    refreshKey: String,
    sdkDp: Float,
    renderView: View?,
    outerView: View?,
    directPx: Int,
    finalDp: FloatRef,
): () -> String = {
    val renderViewPx = renderView?.height ?: 0
    val outerViewPx = outerView?.height ?: 0
    val finalDpValue = finalDp.element
    "Word detail feed initial settle delay=${delayMs}ms refreshKey=$refreshKey sdkDp=$sdkDp" +
        " renderViewPx=$renderViewPx outerViewPx=$outerViewPx directPx=$directPx finalDp=$finalDpValue"
}
