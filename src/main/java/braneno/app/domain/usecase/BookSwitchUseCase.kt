/*
 * Switches a user's selected book. The target book is looked up locally, and the content manifest
 * is refreshed once if it is missing. The switch is then recorded through the auth repository.
 * Only if that succeeds is local progress cleared, the switch result applied, the in-memory
 * counters zeroed and saved, and today's plan and content rebuilt for the new book. Every outcome,
 * including a thrown exception, comes back as a BookSwitchResult value.
 */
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
    internal val bookCatalogStore: ProgressSyncDao,
    private val authRepository: AuthRepository,
    private val resetVocabularyProgressUseCase: ResetVocabularyProgressUseCase,
    internal val userProfileDao: UserProfileDao,
    private val appState: AppStateHolder,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    private val wordStartupImpl: WordStartupPreloader,
    private val contentRepository: SyncSource
) {
    /**
     * Returns BookSwitchSuccess(0, 0) without any repository call when the normalized target
     * equals the normalized current book. A blank target never counts as a match, so it goes on to
     * the lookup.
     */
    suspend fun switchBook(userId: String, bookId: String, currentBookId: String?): BookSwitchResult {
        return try {
            // Each id is passed through O, and the trimmed raw id is used whenever that yields
            // blank. A null current id is handled as an empty string.
            val normalizedBookId = org.slf4j.helpers.i_2.O(bookId).ifBlank { bookId.trim() }
            val normalizedCurrentBookId = org.slf4j.helpers.i_2.O(currentBookId ?: "")
                .ifBlank { (currentBookId ?: "").trim() }
            if (normalizedBookId.isNotBlank() && normalizedBookId == normalizedCurrentBookId) {
                return BookSwitchSuccess(0, 0)
            }
            // The lookup runs on the IO dispatcher. Any failure of the manifest refresh is
            // swallowed by runCatching, so a second miss simply ends in BookNotFound.
            val book = withContext(Dispatchers.IO) { loadTargetBook(normalizedBookId) }
                ?: run {
                    // Book not cached locally: refresh the content manifest once, then look it up again.
                    runCatching { (contentRepository as ContentRepositoryImpl).syncContentManifest() }
                    withContext(Dispatchers.IO) { loadTargetBook(normalizedBookId) }
                }
                ?: return BookNotFound
            // On ApiError no local state has changed yet, and the message is returned as
            // NetworkErrorResult.
            when (val result = (authRepository as AuthRepositoryImpl).syncCurrentBook(normalizedBookId)) {
                is AuthSuccess -> {
                    // Clearing uses the progress generation and reset time from the server
                    // response, plus the previous book id. A false result stops here, before any
                    // app state or snapshot is touched.
                    val cleanupSucceeded = resetVocabularyProgressUseCase.clearLocalBookProgressForSelection(
                        bookId = normalizedBookId,
                        userId = userId,
                        checkpointGeneration = result.data.progressGeneration,
                        checkpointResetAt = result.data.progressResetAt,
                        previousBookId = currentBookId
                    )
                    if (!cleanupSucceeded) {
                        return BookCleanupFailed
                    }
                    // UTC epoch milliseconds are taken once, so applySwitchResult gets a single
                    // timestamp for this switch.
                    val nowMillis = Clock.systemUTC().instant().toEpochMilli()
                    withContext(Dispatchers.IO) {
                        applySwitchResult(userId, result.data, normalizedBookId, nowMillis)
                    }
                    appState.setBookCounts(
                        totalWordsCount = book.totalWords,
                        basicWordCount = book.basicWordsCount,
                        bookId = normalizedBookId,
                        coreCount = book.coreWordsCount,
                        extensionWordCount = book.extensionWordsCount,
                        bookName = book.name
                    )
                    // The mastered counts are zeroed one field at a time. Each copy reads the
                    // current state value, so the other fields of the progress state are kept.
                    appState.setProgressCounts(0, 0, 0)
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
                    // Saved only after every counter is zeroed, so the persisted snapshot shows
                    // the new book with empty progress.
                    appStatePersistenceCoordinator.saveSnapshotSuspend(userId)
                    // force = true rebuilds today's plan even if one already exists for today.
                    dailyPlanRolloverUseCase.refreshForToday(
                        userId = userId,
                        bookId = normalizedBookId,
                        force = true
                    )
                    wordStartupImpl.preloadTodayContentInBackground(
                        userId = userId,
                        bookId = normalizedBookId,
                        todayKey = null
                    )
                    // The remaining switch count and the limit come straight from the server
                    // response.
                    BookSwitchSuccess(result.data.bookSwitchRemaining, result.data.switchLimit)
                }
                is ApiError -> NetworkErrorResult(result.message)
            }
        } catch (e: Exception) {
            // Any exception thrown along the way becomes FailureResult instead of propagating to
            // the caller.
            FailureResult(e)
        }
    }
}
