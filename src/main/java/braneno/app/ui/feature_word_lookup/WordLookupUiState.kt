/*
 * Holds one snapshot of the lookup screen: query, loading flag, results and selection.
 */
package braneno.app.ui.feature_word_lookup

import braneno.app.domain.usecase.WordLookupPayload

data class WordLookupUiState(
    val query: String,
    val isLoading: Boolean,
    val results: List<Any>,
    val selectedWordName: String?,
    val selectedDetail: WordLookupPayload?,
)
