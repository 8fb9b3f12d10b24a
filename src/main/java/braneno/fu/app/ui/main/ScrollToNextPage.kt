/*
 * Animates the pager one page past the given current page.
 */
package braneno.fu.app.ui.main

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState, currentPage: Int) =
    pagerState.animateScrollToPage(currentPage + 1)
