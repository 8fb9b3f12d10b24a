package braneno.app.domain.usecase

import java.time.Clock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.SyncSource
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl
import braneno.fu.app.data.repository.impl.ContentRepositoryImpl
import braneno.fu.app.data.repository.impl.WordStartupPreloader
import braneno.fu.app.data.state.AppStateHolder

class BookSwitchUseCase(
    private val bookCatalogStore: ProgressSyncDao,
    private val authRepository: AuthRepository,
    private val resetVocabularyProgressUseCase: ResetVocabularyProgressUseCase,
    private val userProfileDao: UserProfileDao,
    private val appState: AppStateHolder,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    private val wordStartupImpl: WordStartupPreloader,
    private val contentRepository: SyncSource
) {
    suspend operator fun invoke(userId: String, bookId: String, currentBookId: String?): BookSwitchResult {
        return try {
            val normalizedBookId = org.slf4j.helpers.i_2.O(bookId).ifBlank { bookId.trim() }
            val normalizedCurrentBookId = org.slf4j.helpers.i_2.O(currentBookId ?: "")
                .ifBlank { (currentBookId ?: "").trim() }
            // Choosing the book that is already selected does nothing and reports zero switches
            // remaining and a zero limit.
            if (normalizedBookId.isNotBlank() && normalizedBookId == normalizedCurrentBookId) {
                return BookSwitchSuccess(
                    switchesRemaining = 0,
                    switchLimit = 0
                )
            }
            // The book must resolve before the server switch is requested, so an unknown id
            // returns BookNotFound without using up a switch.
            val book = withContext(Dispatchers.IO) { bookCatalogStore.getBookById(normalizedBookId) }
                ?: run {
                    // Book not cached locally: refresh the content manifest once, then look it up again.
                    runCatching { (contentRepository as ContentRepositoryImpl).syncContentManifest() }
                    withContext(Dispatchers.IO) { bookCatalogStore.getBookById(normalizedBookId) }
                }
                ?: return BookSwitchResult.BookNotFound
            when (val result = (authRepository as AuthRepositoryImpl).syncCurrentBook(normalizedBookId)) {
                is AuthSuccess -> {
                    // Local progress is cleared using the generation and reset time the server
                    // returned, and only after the server accepted the switch.
                    val cleanupSucceeded = resetVocabularyProgressUseCase.clearLocalBookProgressForSelection(
                        bookId = normalizedBookId,
                        userId = userId,
                        checkpointGeneration = result.switchResult.progressGeneration,
                        checkpointResetAt = result.switchResult.progressResetAt,
                        previousBookId = currentBookId
                    )
                    // When cleanup fails, the profile and the app state stay on the previous book,
                    // although the server has already recorded the switch.
                    if (!cleanupSucceeded) {
                        return BookSwitchResult.BookCleanupFailed
                    }
                    // One timestamp is shared by both profile writes so the two rows record the
                    // same update time.
                    val nowMillis = Clock.systemUTC().instant().toEpochMilli()
                    withContext(Dispatchers.IO) {
                        userProfileDao.updateSelectedBookWithLimits(
                            userId = userId,
                            selectedBookId = normalizedBookId,
                            switchesRemaining = result.switchResult.bookSwitchRemaining,
                            switchLimit = result.switchResult.switchLimit,
                            expiresAtMillis = null,
                            updatedAtMillis = nowMillis
                        )
                        userProfileDao.updateProgressCheckpoint(
                            userId = userId,
                            progressGeneration = result.switchResult.progressGeneration,
                            progressResetAt = result.switchResult.progressResetAt,
                            updatedAtMillis = nowMillis
                        )
                    }
                    appState.setBookCounts(
                        totalWords = book.totalWords,
                        basicWordsCount = book.basicWordsCount,
                        bookId = normalizedBookId,
                        coreWordsCount = book.coreWordsCount,
                        extensionWordsCount = book.extensionWordsCount,
                        bookName = book.name
                    )
                    // Zeroes the progress counts for the newly selected book, so the totals
                    // reported for the previous book are not carried over.
                    appState.setProgressCounts(0, 0, 0)
                    // Each mastered count is cleared by its own copy of the current state; every
                    // step reads the value the previous step wrote, so none of the resets
                    // overwrites another.
                    appState.progressHolder.mutableState.value = appState.progressHolder.mutableState.value.copy(
                        basicMasteredCount = 0
                    )
                    appState.progressHolder.mutableState.value = appState.progressHolder.mutableState.value.copy(
                        coreMasteredCount = 0
                    )
                    appState.progressHolder.mutableState.value = appState.progressHolder.mutableState.value.copy(
                        extensionMasteredCount = 0
                    )
                    appState.setProgressTotal(0)
                    appState.setCoreProgress(0)
                    // Saves the snapshot only after the book counts and progress have been reset,
                    // so the stored state never pairs the new book with the old progress.
                    appStatePersistenceCoordinator.saveSnapshotSuspend(userId)
                    dailyPlanRolloverUseCase.refreshForToday(
                        userId = userId,
                        bookId = normalizedBookId,
                        force = true
                    )
                    wordStartupImpl.preloadTodayContentInBackground(
                        userId = userId,
                        bookId = normalizedBookId,
                        trigger = "book_switch"
                    )
                    BookSwitchSuccess(
                        switchesRemaining = result.switchResult.bookSwitchRemaining,
                        switchLimit = result.switchResult.switchLimit
                    )
                }
                is ApiError -> BookSwitchResult.NetworkErrorResult(result.message)
            }
        } catch (e: Exception) {
            // Any exception from the steps above is returned as a failure result instead of being
            // thrown to the caller.
            BookSwitchResult.FailureResult(e)
        }
    }
}
