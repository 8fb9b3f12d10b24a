/*
 * Looks up the exam type for bookId, loads the word's visible examples with it, and writes them
 * into uiState.
 */
package braneno.fu.app.ui.feature_word_detail

import kotlinx.coroutines.flow.update
import app.model.WordSupplementaryInfo

/**
 * Loads visible examples for a word.
 */
internal suspend fun WordDetailViewModel.loadVisibleExamplesFor(word: WordSupplementaryInfo) {
    val examType = examTypeFor(bookId)
    val visible = loadVisibleExamples(word, examType, bookId)
    // An empty result leaves visibleExamples unchanged.
    if (visible.isEmpty()) return
    uiState.update {
        it.copy(
            visibleExamples = visible,
        )
    }
}
