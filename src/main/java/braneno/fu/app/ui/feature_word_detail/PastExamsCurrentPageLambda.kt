/*
 * Publishes the index of the past-exam item nearest the horizontal viewport center into the
 * caller's int state. A snapshot flow re-evaluates it on layout changes and drops repeated values.
 * The collection lasts until the calling coroutine is cancelled.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.abs

internal suspend fun pastExamsCurrentPageLambda(
    lazyListState: LazyListState,
    currentPage: MutableIntState
) {
    snapshotFlow { pastExamsCenteredItemIndex(lazyListState) }.distinctUntilChanged()
        .collect {
            currentPage.intValue = it
        }
}

// Index of the visible item whose center is nearest to the viewport center
internal fun pastExamsCenteredItemIndex(
    state: LazyListState
): Int {
    val layoutInfo = state.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    // An empty visible list reports 0, and equal distances resolve to the earliest visible item.
    if (visibleItems.isEmpty()) return 0

    val viewportCenter =
        layoutInfo.viewportStartOffset + (layoutInfo.viewportSize.width / 2)
    // For example, with a viewport center of 500, items centered at 420 and 650 give distances 80
    // and 150, so the first item wins.
    return visibleItems.minByOrNull { item ->
        val itemCenter = item.offset + (item.size / 2)
        abs(itemCenter - viewportCenter)
    }?.index ?: 0
}
