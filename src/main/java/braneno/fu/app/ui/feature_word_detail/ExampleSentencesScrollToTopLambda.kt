/*
 * Jumps the example list to its first item without any animation.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun exampleSentencesScrollToTopLambda(listState: LazyListState) {
    listState.scrollToItem(0)
}
