/*
 * Immutable state for a question-by-question duel: the questions, the current index, the chosen
 * option for each question (null while unanswered), both scores, win and loss tallies, and a
 * result that stays null until set.
 */
package braneno.app.ui.feature_review

data class BattleDuelUiState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val questions: List<WordMasteryTestQuestion> = emptyList(),
    val currentIndex: Int = 0,
    val selectedOptionIndices: List<Int?> = emptyList(),
    val playerScore: Int = 0,
    val opponentScore: Int = 0,
    val opponentName: String = "凌霄",
    val opponentRating: Int = 1080,
    val winCount: Int = 0,
    val loseCount: Int = 0,
    val result: BattleDuelResult? = null
)
