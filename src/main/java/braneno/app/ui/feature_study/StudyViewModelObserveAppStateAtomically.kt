package braneno.app.ui.feature_study

import kotlinx.coroutines.flow.update
import braneno.fu.app.data.state.DailyPlanState
import braneno.fu.app.data.state.BookState
import braneno.fu.app.data.state.ProgressState
import braneno.fu.app.data.state.SessionState

/**
 * Builds a full screen state from the four app states, with loading cleared and an empty
 * leaderboard, so one snapshot replaces the screen at once.
 */
internal fun observeAppStateAtomicallyCombine(
    session: SessionState,
    book: BookState,
    progress: ProgressState,
    plan: DailyPlanState,
): StudyUiState {
    return StudyUiState(
        isLoading = false,
        bookName = book.bookName,
        energy = session.energyCount,
        isVip = session.isVip,
        consecutiveDays = session.consecutiveDays,
        masteredWords = progress.learnedCount,
        // The basic word count wins when set; otherwise the book's total is shown
        totalWords = if (book.basicWordCount > 0) book.basicWordCount else book.totalWords,
        totalRoots = plan.totalPrimaryRootCountCore,
        todayNewWordsCompleted = plan.learnedCountCore,
        todayNewWordsTotal = plan.dailyTarget,
        todayPrimaryRootCount = plan.totalPrimaryRootCountCore,
        todayPrimaryRootLearned = plan.learnedPrimaryRootCountCore,
        topStudents = emptyList(),
    )
}

/**
 * Swaps in the combined snapshot but carries over the current top students and today's first root,
 * since the snapshot never has them and would wipe what was loaded.
 */
internal suspend fun StudyViewModel.observeAppStateAtomicallyApply(state: StudyUiState) {
    // The leaderboard and today's first root already loaded are kept
    uiState.update { current ->
        state.copy(topStudents = current.topStudents, todayFirstPrimaryRoot = current.todayFirstPrimaryRoot)
    }
}
