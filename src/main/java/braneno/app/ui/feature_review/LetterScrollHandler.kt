/*
 * Builds callbacks that animate a lazy list to a root node's row, found either by initial letter
 * or by node index.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only the first node whose root initial matches is targeted, and no match means no scroll. Item
 * index is node index plus 2, so node 0 scrolls to item 2.
 */
internal fun letterScrollCallback(
    state: RootReviewGameUiState,
    scope: CoroutineScope,
    listState: LazyListState
): (String) -> Unit = { letter ->
    val idx = state.nodes.indexOfFirst { it.root.initialOf() == letter }
    if (idx >= 0) scope.launch { listState.animateScrollToItem(idx + 2) }
}

internal fun rootIndexScrollCallback(
    scope: CoroutineScope,
    listState: LazyListState,
    state: RootReviewGameUiState
): (Int) -> Unit = { index ->
    scope.launch {
        // An out-of-range index is ignored inside the launched coroutine.
        if (index in state.nodes.indices) listState.animateScrollToItem(index + 2)
    }
}
