/*
 * Requests the previous page when the first visible item nears the top, provided earlier data
 * exists and no load is running.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal suspend fun loadPreviousPageOnScroll(
    listState: LazyListState,
    hasPrevious: Boolean,
    isLoadingPrevious: Boolean,
    isLoadingMore: Boolean,
    isLoading: Boolean,
    onLoadPreviousPage: () -> Unit
) {
    // Emits only when the near-start result changes, so staying near the top does not repeat the
    // request.
    snapshotFlow { isNearStart(listState) }.collect { nearStart ->
        if (nearStart && hasPrevious && !isLoadingPrevious && !isLoadingMore && !isLoading) {
            onLoadPreviousPage()
        }
    }
}

// True while one of the first four items is the first visible one.
private fun isNearStart(listState: LazyListState): Boolean {
    return listState.firstVisibleItemIndex <= 3
}
