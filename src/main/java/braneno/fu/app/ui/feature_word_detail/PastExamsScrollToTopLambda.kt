/*
 * Jumps the past-exams list to its first item without animation.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun pastExamsScrollToTopLambda(lazyListState: LazyListState) {
    lazyListState.scrollToItem(0)
}
