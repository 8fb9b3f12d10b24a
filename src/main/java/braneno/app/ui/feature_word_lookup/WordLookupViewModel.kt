/*
 * Holds the word-lookup screen state in a StateFlow and changes it from two entry points: typing a
 * query and opening a specific word. Both entry points cancel the single shared searchJob before
 * they launch a new coroutine, so an older search or open is cancelled when a newer one starts. A
 * query search fetches up to 24 matches, picks a preferred one and resolves its full detail.
 * Opening a word resolves detail directly and leaves the result list alone.
 */
package braneno.app.ui.feature_word_lookup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import braneno.app.domain.usecase.WordLookupResolver
import braneno.app.domain.usecase.WordLookupSearchItem

class WordLookupViewModel(
    private val wordLookupResolver: WordLookupResolver,
) : ViewModel() {
    private val mutableState = MutableStateFlow(WordLookupUiState("", false, emptyList(), null, null))
    val state: StateFlow<WordLookupUiState> = mutableState.asStateFlow()
    private var searchJob: Job? = null
    /**
     * Set by applyInitialQuery so that later blank or unchanged initial queries are ignored.
     */
    internal var hasQueried: Boolean = false

    fun onQueryChange(query: String) {
        val trimmedQuery = query.trim()
        // A blank query clears results and selection and stops loading. A non-blank one keeps the
        // old results shown while the new search loads.
        mutableState.update {
            it.copy(
                query = trimmedQuery,
                isLoading = trimmedQuery.isNotBlank(),
                results = if (trimmedQuery.isBlank()) emptyList() else it.results,
                selectedDetail = if (trimmedQuery.isBlank()) null else it.selectedDetail,
                selectedWordName = if (trimmedQuery.isBlank()) null else it.selectedWordName,
            )
        }
        // This runs before the blank check, so clearing the query also cancels an in-flight
        // search.
        searchJob?.cancel()
        if (trimmedQuery.isBlank()) return

        searchJob =
            viewModelScope.launch {
                val results = wordLookupResolver.search(24, query = trimmedQuery)
                val preferredSelection = preferredSelection(
                    results = results,
                    normalizedQuery = trimmedQuery,
                )
                // With no results nothing is selected and the detail stays null.
                val selectedDetail =
                    preferredSelection?.wordName?.let { word ->
                        wordLookupResolver.resolveExact(word)
                    }
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        results = results,
                        selectedWordName = preferredSelection?.wordName,
                        selectedDetail = selectedDetail,
                    )
                }
            }
    }

    fun openWord(wordName: String) {
        if (wordName.isBlank()) return
        // Cancelling here keeps a pending query search from replacing this selection with its own
        // pick.
        searchJob?.cancel()
        // The previous detail stays visible until the exact lookup finishes.
        mutableState.update {
            it.copy(
                isLoading = true,
                selectedWordName = wordName,
            )
        }
        searchJob =
            viewModelScope.launch {
                val detail = wordLookupResolver.resolveExact(wordName)
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        selectedDetail = detail,
                    )
                }
            }
    }

    // Prefers a case-insensitive exact match, otherwise the first result.
    private fun preferredSelection(
        results: List<WordLookupSearchItem>,
        normalizedQuery: String,
    ): WordLookupSearchItem? {
        // For the query "Run", results [running, run] select run, while [running] alone selects
        // running. An empty list returns null.
        return results.firstOrNull { it.wordName.equals(normalizedQuery, ignoreCase = true) }
            ?: results.firstOrNull()
    }
}
