package braneno.app.ui.feature_study.sub_study

/**
 * Starts idle with no roots; a non-null errorMessage marks a failed load.
 */
data class RootDictionaryUiState(
    val isLoading: Boolean = false,
    val roots: List<RootTreeWord> = emptyList(),
    val errorMessage: String? = null
)
