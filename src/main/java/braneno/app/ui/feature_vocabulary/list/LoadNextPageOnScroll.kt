/*
 * Watches the scroll position and requests the next page when the end nears, provided more data
 * exists and no load of any kind is running.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal suspend fun loadNextPageOnScroll(
    listState: LazyListState,
    hasMore: Boolean,
    isLoadingMore: Boolean,
    isLoadingPrevious: Boolean,
    isLoading: Boolean,
    onLoadNextPage: () -> Unit
) {
    // snapshotFlow emits only when the near-end result changes, so one approach triggers one
    // request.
    snapshotFlow { isNearEnd(listState) }.collect { nearEnd ->
        if (nearEnd && hasMore && !isLoadingMore && !isLoadingPrevious && !isLoading) {
            onLoadNextPage()
        }
    }
}

// True once the last visible item is within 8 items of the end of the list.
private fun isNearEnd(listState: LazyListState): Boolean {
    val layoutInfo = listState.layoutInfo
    val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    val totalItemsCount = layoutInfo.totalItemsCount
    // With 50 items, a last visible index of 42 or more counts; an empty list never does.
    return totalItemsCount > 0 && lastVisibleIndex >= totalItemsCount - 8
}
