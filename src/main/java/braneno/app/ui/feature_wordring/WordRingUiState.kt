/*
 * Holds the word ring screen state: loading flag, book, level, roots, selected root, entries and
 * an optional error.
 */
package braneno.app.ui.feature_wordring

data class WordRingUiState(
    val isLoading: Boolean,
    val bookName: String,
    val selectedLevel: WordRingLevel,
    val roots: List<WordRingRootSummary>,
    val selectedRoot: String,
    val entries: List<WordRingEntry>,
    val errorMessage: String?
)
