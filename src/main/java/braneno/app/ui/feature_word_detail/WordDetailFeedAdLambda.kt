/*
 * Acts as one callback type whose kind decides what to do with its argument. Most kinds cast the
 * argument and store it, or only its height, in the shared state. Kind 8 builds the ad frame and
 * stores it. Any other kind treats the argument as a disposable-effect scope and hands over
 * whatever frame the state holds at that moment, which is null if no kind 8 call came first.
 */
package braneno.app.ui.feature_word_detail

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

class WordDetailFeedAdLambda(
    private val kind: Int,
    private val state: MutableState<Any?>
    ) : Function1<Any?, Any?> {

    /**
     * Each cast throws ClassCastException on a wrong argument type before the state is touched,
     * and every storing kind returns Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as Float; state.value = p1; Unit }
        1 -> { p1 as Boolean; state.value = p1; Unit }
        2 -> { p1 as Boolean; state.value = p1; Unit }
        3 -> { p1 as Boolean; state.value = p1; Unit }
        // Only the height half of the measured size is stored.
        4 -> { p1 as LayoutCoordinates; state.value = p1.size.height; Unit }
        5 -> { p1 as LayoutCoordinates; state.value = p1.size.height; Unit }
        6 -> { p1 as TextLayoutResult; state.value = p1; Unit }
        7 -> { p1 as String; state.value = p1; Unit }
        // The new frame is stored in the state and is also returned, so the result can serve as a
        // view factory.
        8 -> { p1 as Context; p1.let { ctx ->
            FrameLayout(ctx).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                clipToOutline = false
                clipToPadding = false
                clipChildren = false
            }.also { state.value = it }
        }}
        else -> { p1 as DisposableEffectScope; WordDetailFeedAdDisposable(state.value as FrameLayout?) }
    }
}
