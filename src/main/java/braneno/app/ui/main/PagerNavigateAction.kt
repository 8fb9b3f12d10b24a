/*
 * Handles a pager button press: on any page but the last it starts a coroutine that animates to
 * the page after currentPage, and on the last page it calls onNext instead.
 */
package braneno.app.ui.main

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerNavigateAction(
    private val isLastPage: Boolean,
    private val coroutineScope: CoroutineScope,
    private val onNext: () -> Unit,
    private val pagerState: PagerState,
    private val currentPage: Int,
) : () -> Unit {
    /**
     * isLastPage and currentPage are fixed when the action is built, so the action must be rebuilt
     * whenever the page changes.
     */
    override fun invoke() {
        if (!isLastPage) {
            coroutineScope.launch { pagerState.animateScrollToPage(currentPage + 1) }
        } else {
            onNext()
        }
    }
}
