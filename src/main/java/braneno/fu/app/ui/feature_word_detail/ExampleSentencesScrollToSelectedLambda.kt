/*
 * Jumps the list, without animation, to the selected page clamped into the examples' index range.
 * An empty list skips the scroll, because coerceIn(0, -1) would throw.
 */
package braneno.fu.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListState
import braneno.fu.app.domain.model.WordExampleSentence

internal suspend fun exampleSentencesScrollToSelectedLambda(
    examples: List<WordExampleSentence>,
    listState: LazyListState,
    selectedPage: Int
) {
    if (examples.isNotEmpty()) listState.scrollToItem(
        selectedPage.coerceIn(
            0,
            examples.lastIndex
        )
    )
}
