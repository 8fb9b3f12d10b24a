/*
 * Scrolls a horizontal chip row so the active chip is near its start.
 */
package braneno.fu.app.ui.feature_study.sub_study

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun scrollActiveChipIntoView(
    activeIndex: Int,
    scope: CoroutineScope,
    chipScrollState: ScrollState,
) {
    // This treats each chip as 80 px and backs off 100 px, so index 3 gives 140 and index 1 is
    // clamped to 0.
    val targetPx = ((activeIndex * 80) - 100).coerceAtLeast(0)
    scope.launch {
        chipScrollState.animateScrollTo(targetPx)
    }
}
