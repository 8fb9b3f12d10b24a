package braneno.fu.app.ui.feature_word_detail

import androidx.lifecycle.viewModelScope
import app.model.WordSupplementaryInfo
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Moves the selection to [index], never below zero.
 */
internal suspend fun WordDetailViewModel.selectIndex(index: Int) {
    // A negative index such as -3 is stored as 0; an index above the list size is not capped here.
    uiState.update { it.copy(currentIndex = index.coerceAtLeast(0)) }
}

/**
 * Moves the selection to [index] and loads the visible examples for [word].
 */
internal fun WordDetailViewModel.selectIndex(index: Int, word: WordSupplementaryInfo) {
    uiState.update {
        it.copy(
            currentIndex = index.coerceAtLeast(0),
            visibleExamples = emptyList(),
        )
    }
    // Examples are cleared before this check, so a blank word id leaves an empty list.
    if (word.id.isBlank()) return
    // Runs in the view model scope, so the caller returns before the examples arrive.
    viewModelScope.launch {
        loadVisibleExamplesFor(word)
    }
}
