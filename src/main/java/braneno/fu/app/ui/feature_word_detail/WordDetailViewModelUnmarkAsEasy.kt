package braneno.fu.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo
import kotlinx.coroutines.flow.update

/**
 * Removes the easy mark from the current word and resets the state flag afterwards.
 */
internal suspend fun WordDetailViewModel.unmarkAsEasy(
    mode: WordDetailMode,
    current: WordSupplementaryInfo,
    userId: String?,
    bookId: String,
    planRef: PlanWordRef?,
) {
    try {
        val result = progressHandler.unmarkMastered(mode, current, userId, bookId, planRef)
        applyUpdatedWord(result)
    } finally {
        // Runs even when unmarking throws, so isFinished is always cleared afterwards.
        uiState.update { it.copy(isFinished = false) }
    }
}
