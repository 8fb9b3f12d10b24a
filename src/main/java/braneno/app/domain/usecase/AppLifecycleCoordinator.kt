/*
 * Reacts to the app moving between foreground and background by resolving the current user and
 * book, rolling daily plans over, preloading today's content and queuing progress sync work.
 * onForeground resolves the session before and after a remote profile sync. It then compares the
 * book ids and remote reset markers with the stored ones to decide whether to clear the old book,
 * force a refresh and queue a pull.
 */
package braneno.app.domain.usecase

import coil3.network.g.F
import coil3.network.g.r
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.ProgressRepository
import org.slf4j.helpers.i_2.O
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.repository.impl.WordStartupPreloader

class AppLifecycleCoordinator internal constructor(
    private val sharedAppKVManager: SharedAppKVManager,
    private val appSessionStateResolver: AppSessionStateResolver,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    private val userProgressSyncManager: UserProgressSyncManager,
    private val progressSyncTaskScheduler: ProgressSyncTaskScheduler,
    private val wordStartupImpl: WordStartupPreloader,
    private val authRepository: AuthRepository,
    private val progressSyncCursorStore: ProgressStore,
    private val progressRepository: ProgressRepository
) {

    /**
     * Set by the first onForeground call and never cleared, so only that first call in an instance
     * takes the short path.
     */
    private var startupDone = false

    suspend fun onForeground() {
        val context = appSessionStateResolver.resolveSession()

        // The first foreground only rolls plans over and returns, with no profile sync, reset
        // check or queued pull.
        if (!startupDone) {
            startupDone = true
            refreshDailyPlansIfNeeded()
            return
        }

        // A failed or non-AuthSuccess sync leaves this null, so remoteBookId comes from an empty
        // string and both remote markers are 0, which rules out a detected reset.
        val remoteProfile =
            runCatching { authRepository.syncUserProfile() }
                .onFailure {
                    F(TAG, "foreground profile sync failed", it)
                }
                .getOrNull()
                ?.let { (it as? AuthSuccess)?.data }

        // The session is resolved again after the profile sync, falling back to the earlier one,
        // and the method stops when neither exists.
        val resolvedContext = appSessionStateResolver.resolveSession() ?: context ?: return
        // Normalized book ids fall back to the trimmed raw id when normalization yields nothing.
        val targetBookId = O(resolvedContext.bookId).ifBlank { resolvedContext.bookId.trim() }
        val previousBookId = context?.bookId.orEmpty().let { O(it).ifBlank { it.trim() } }
        // Going from no session to one never counts as a book change.
        val bookChanged = context != null && previousBookId != targetBookId
        val remoteBookId = O(remoteProfile?.currentBookId.orEmpty())
        val localGeneration = progressSyncCursorStore.getProgressGeneration(resolvedContext.userId, targetBookId)
        val localResetAt = progressSyncCursorStore.getProgressResetAt(resolvedContext.userId, targetBookId)
        val remoteGeneration = remoteProfile?.progressGeneration ?: 0L
        val remoteResetAt = remoteProfile?.progressResetAt ?: 0L
        // Example: a local resetAt of 100 with generation 2 and a remote resetAt of 100 with
        // generation 3 on the same book gives true, while a remote resetAt of 0 never does.
        val progressResetDetected =
            remoteBookId == targetBookId &&
                remoteResetAt > 0L &&
                (remoteResetAt > localResetAt || remoteGeneration > localGeneration)
        // A missing value reads as 0, so the elapsed time below is then the whole r() value.
        val lastSyncTime = sharedAppKVManager.appStore.getLong("lastSyncTime", 0L)
        val currentTime = r()
        val timeSinceSync = currentTime - lastSyncTime

        if (bookChanged) {
            // The raw earlier id is cleared, and a failure is caught so the forced refresh and
            // preload still run.
            context?.bookId?.takeIf { it.isNotBlank() }?.let { oldBookId ->
                runCatching {
                    progressRepository.clearProgressForUserBook(
                        resolvedContext.userId,
                        oldBookId
                    )
                }.onFailure {
                    F(TAG, "clear previous book after remote switch failed", it)
                }
            }
            dailyPlanRolloverUseCase.refreshForToday(
                userId = resolvedContext.userId,
                bookId = resolvedContext.bookId,
                force = true
            )
            wordStartupImpl.preloadTodayContentInBackground(resolvedContext.userId, resolvedContext.bookId, "foreground")
        } else {
            refreshDailyPlansIfNeeded()
        }

        // Pull when the book changed, a remote reset was seen, or the last sync is at least 5 minutes old.
        if (bookChanged || progressResetDetected || timeSinceSync >= 300_000L) {
            // A book change outranks a reset, and a reset outranks the time-based pull.
            val reason =
                when {
                    bookChanged -> "app_foreground_book_changed"
                    progressResetDetected -> "app_foreground_progress_reset"
                    else -> "app_foreground_incremental"
                }
            progressSyncTaskScheduler.enqueueOneTime(
                userId = resolvedContext.userId,
                bookId = targetBookId,
                reason = reason,
                includePull = true
            )
        }
    }

    fun onBackground() {
        // Local changes are pushed before the pull is queued.
        userProgressSyncManager.syncImmediately(reason = "app_background")
        // With no session the push above still runs, but no pull is queued.
        val resolvedContext = appSessionStateResolver.resolveSession() ?: return
        progressSyncTaskScheduler.enqueueOneTime(
            userId = resolvedContext.userId,
            bookId = resolvedContext.bookId,
            reason = "app_background",
            includePull = true
        )
    }

    /**
     * Returns false with no session, and preloads only when the non-forced refresh reports a
     * rollover.
     */
    suspend fun refreshDailyPlansIfNeeded(): Boolean {
        val resolvedContext = appSessionStateResolver.resolveSession() ?: return false
        val rolledOver =
            dailyPlanRolloverUseCase.refreshForToday(
                userId = resolvedContext.userId,
                bookId = resolvedContext.bookId,
                force = false
            )
        if (rolledOver) {
            wordStartupImpl.preloadTodayContentInBackground(resolvedContext.userId, resolvedContext.bookId, "foreground")
        }
        return rolledOver
    }

    private companion object {
        const val TAG = "AppLifecycleCoordinator"
    }
}
