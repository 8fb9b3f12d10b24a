/*
 * Advances the pager one page per interval, after an initial wait, until the calling coroutine is
 * cancelled.
 */
package braneno.fu.app.ui.feature_study

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun autoScrollLoop(
    autoScrollInterval: Long,
    coroutineScope: CoroutineScope,
    pagerState: PagerState
) {
    delay(autoScrollInterval)

    while (true) {
        // Launching separately keeps the animation from delaying the timer, so steps stay on
        // schedule.
        coroutineScope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
        delay(autoScrollInterval)
    }
}
