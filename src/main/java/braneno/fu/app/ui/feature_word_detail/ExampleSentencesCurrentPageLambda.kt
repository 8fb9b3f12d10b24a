/*
 * Keeps a page index in step with a horizontally scrolled list. A snapshot flow recomputes the
 * item nearest the viewport center whenever the layout info it reads changes. It writes to the
 * caller's int state only when that index changes, and it collects until its coroutine is
 * cancelled.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.abs

internal suspend fun exampleSentencesCurrentPageLambda(
    listState: LazyListState,
    currentPage: MutableIntState
) {
    snapshotFlow { exampleSentencesCenteredItemIndex(listState) }.distinctUntilChanged()
        .collect {
            currentPage.intValue = it
        }
}

// Index of the visible item whose center is nearest to the viewport center
internal fun exampleSentencesCenteredItemIndex(
    state: LazyListState
): Int {
    val layoutInfo = state.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    // With no visible items, page 0 is reported; on ties, minByOrNull keeps the first visible
    // item.
    if (visibleItems.isEmpty()) return 0

    // For example, a viewport starting at 0 with width 1000 has its center at 500. An item at
    // offset 300 with size 400 has its center at 500 too, so its distance is 0.
    val viewportCenter =
        layoutInfo.viewportStartOffset + (layoutInfo.viewportSize.width / 2)
    return visibleItems.minByOrNull { item ->
        val itemCenter = item.offset + (item.size / 2)
        abs(itemCenter - viewportCenter)
    }?.index ?: 0
}
