/*
 * Holds the mastery test screen state. It starts loading with no questions, and
 * submittedOptionIndices allows null entries.
 */
package braneno.app.ui.feature_review

data class WordMasteryTestUiState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val infoMessage: String? = null,
    val questions: List<WordMasteryTestQuestion> = emptyList(),
    val currentIndex: Int = 0,
    val submittedOptionIndices: List<Int?> = emptyList(),
    val result: WordMasteryTestResult? = null
)
