/*
 * Animates a scroll state to an absolute pixel offset and suspends until the animation ends.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.ScrollState

suspend fun scrollToOffset(scrollState: ScrollState, offset: Int) {
    scrollState.animateScrollTo(value = offset)
}
