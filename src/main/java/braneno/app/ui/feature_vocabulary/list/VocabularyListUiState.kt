package braneno.app.ui.feature_vocabulary.list

import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * The list screen's state; words is the loaded window of the list, totalCount and learnedCount
 * count the whole list.
 */
data class VocabularyListUiState(
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val isLoadingPrevious: Boolean,
    val hasMore: Boolean,
    val hasPrevious: Boolean,
    val favoritesShowCollected: Boolean,
    val favoritesShowKnown: Boolean,
    val mode: WordDetailMode,
    val title: String,
    val emptyHint: String,
    val words: List<RootWordItem>,
    val availableLetters: Set<String>,
    val totalCount: Int,
    val learnedCount: Int,
    val startEnabled: Boolean,
    val selectedWordIds: Set<Long>,
    val isRefreshing: Boolean,
    val errorText: String?
)
