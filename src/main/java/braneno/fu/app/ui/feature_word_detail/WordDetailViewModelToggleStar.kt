package braneno.fu.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo

/**
 * Toggles star status.
 */
internal suspend fun WordDetailViewModel.toggleStar(
    current: WordSupplementaryInfo,
    userId: String,
    bookId: String,
    planRef: PlanWordRef?,
) {
    val result = progressHandler.toggleStar(current, userId, bookId, planRef)
    // The word returned by the handler replaces the current one in state.
    applyUpdatedWord(result)
}
