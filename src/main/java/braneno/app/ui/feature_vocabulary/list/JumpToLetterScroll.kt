package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun animateToLetterIndex(
    listState: LazyListState,
    targetIdx: Int
) {
    // Suspends until the animation finishes; cancelling the calling coroutine stops the scroll
    // midway.
    listState.animateScrollToItem(targetIdx)
}
