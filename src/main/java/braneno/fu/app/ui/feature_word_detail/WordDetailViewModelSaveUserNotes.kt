package braneno.fu.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo

/**
 * Persists user notes.
 */
internal suspend fun WordDetailViewModel.saveUserNotes(
    current: WordSupplementaryInfo,
    userId: String,
    bookId: String,
    planRef: PlanWordRef?,
    notes: String?,
) {
    val result = progressHandler.saveUserNotes(current, userId, bookId, planRef, notes)
    // Pushes the word returned by the handler into state, so the edited notes show without
    // reloading.
    applyUpdatedWord(result)
}
