package braneno.fu.app.ui.feature_vocabulary.list

import kotlinx.coroutines.flow.update
import braneno.fu.app.data.repository.impl.WordRepositoryImpl

/**
 * Jumps the list to the first word of the target root letter, replacing the loaded words with one
 * page that starts there.
 */
internal class LoadUntilRootLetterAction(
    private val viewModel: VocabularyListViewModel,
    private val state: VocabularyListUiState,
    private val target: String
) {
    suspend fun run() {
        // The flag stays true only while this jump runs and is cleared after the cache is saved.
        viewModel.isInitialized = true
        viewModel.stateFlow.update { it.copy(isLoadingMore = true) }

        val store = (viewModel.wordRepository as WordRepositoryImpl).bookCatalogStore
        // Number of words that come before the first word of the target root letter
        val targetIndex = store.indexOfRoot(
            cacheModeIndex = VocabularyListViewModel.modeIndex(state.mode),
            contentLang = viewModel.targetLang,
            rootWord = target
        )

        val pageWords = viewModel.loadPageItems(
            sourceLang = viewModel.sourceLang,
            targetLang = viewModel.targetLang,
            mode = state.mode,
            rootFilter = target,
            offset = 0,
            limit = 50
        )
        // The loaded window starts at targetIndex and the next page loads after it. For example,
        // with 120 earlier words and 50 loaded, scrollIndex is 170 and scrollOffset is 120.
        viewModel.scrollIndex = targetIndex + pageWords.size
        viewModel.scrollOffset = targetIndex

        viewModel.stateFlow.update {
            it.copy(
                isLoadingMore = false,
                isLoadingPrevious = false,
                hasMore = viewModel.scrollIndex < it.totalCount,
                hasPrevious = targetIndex > 0,
                words = pageWords
            )
        }
        viewModel.saveCache()
        viewModel.isInitialized = false
    }
}
