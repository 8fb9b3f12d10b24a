/*
 * Holds an immutable snapshot of study counters, plan goals, book-switch quota, in-progress flags
 * and the book list; copy() produces each updated snapshot.
 */
package braneno.app.ui.feature_vocabulary

import braneno.fu.app.data.state.BookState

/**
 * Fields are plain values with no checks, so pairs such as coreLearnedWords and coreTotalWords are
 * not kept consistent here.
 */
data class VocabularyEntryUiState(
    val energy: Int,
    val isVip: Boolean,
    val favoriteCount: Int,
    val dailyGoal: Int,
    val dailyReviewGoal: Int,
    val validStudyDays: Int,
    val isSavingPlan: Boolean,
    val isSwitchingBook: Boolean,
    val isResettingProgress: Boolean,
    val bookSwitchRemaining: Int,
    val bookSwitchLimit: Int,
    val currentBookId: String,
    val currentBookName: String,
    val totalWords: Int,
    val coreLearnedWords: Int,
    val coreTotalWords: Int,
    val coreMasteredWords: Int,
    val corePendingReviewWords: Int,
    val extensionTotalWords: Int,
    val extensionLearnedWords: Int,
    val basicLearnedWords: Int,
    val basicTotalWords: Int,
    val allBooks: List<BookState>,
)
