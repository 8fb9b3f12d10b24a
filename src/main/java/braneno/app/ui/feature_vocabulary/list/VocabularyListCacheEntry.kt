/*
 * Pairs a list UI state with the two offsets it was loaded at.
 */
package braneno.app.ui.feature_vocabulary.list

data class VocabularyListCacheEntry(
    val state: VocabularyListUiState,
    val loadedOffset: Int,
    val loadedWindowStartOffset: Int
)
