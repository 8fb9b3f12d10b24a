package braneno.fu.app.ui.feature_vocabulary

import kotlinx.coroutines.flow.update
import braneno.fu.app.data.state.BookState
import braneno.fu.app.data.state.ProgressState
import braneno.fu.app.data.state.SessionState

internal class VocabularyViewModel2(private val model: VocabularyViewModel) {

    /**
     * Copies session, book and progress fields into the UI state in a single atomic update.
     */
    suspend operator fun invoke(triple: Triple<SessionState, BookState, ProgressState>) {
        val session = triple.first
        val book = triple.second
        val progress = triple.third
        model._uiState.update { state ->
            state.copy(
                energyCount = session.energyCount,
                isVip = session.isVip,
                currentBookId = book.bookId,
                currentBookName = book.bookName,
                currentTotalWords = book.totalWords,
                learnedWords = progress.coreWordsLearned,
                coreWordCount = book.coreWordCount.coerceAtLeast(0),
                coreMasteredCount = progress.coreMasteredCount.coerceAtLeast(0),
                // Active core words are derived from the already clamped counts.
                coreActiveCount = (book.coreWordCount.coerceAtLeast(0) - progress.coreMasteredCount.coerceAtLeast(0)).coerceAtLeast(0),
                basicWordCount = book.basicWordCount,
                basicLearnedCount = progress.basicWordsLearned,
                extensionWordCount = book.extensionWordCount,
                extensionLearnedCount = progress.extensionWordsLearned,
            )
        }
    }

}
