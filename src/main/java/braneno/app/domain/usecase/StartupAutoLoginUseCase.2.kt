package braneno.app.domain.usecase

import app.common.AuthRepository
import hydration.applyBookState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2
import braneno.catalog.app.data.local.db.BookCatalogStore
import braneno.catalog.app.data.local.db.ProgressSyncCursorStore
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.fu.app.data.local.keyvalue.OnboardingStatusChecker
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.repository.impl.WordStartupPreloader
import braneno.fu.app.data.state.AppStateHolder

/**
 * Restores a saved session at app start and brings the in-memory app state up to the point where
 * the user counts as ready.
 */
class StartupAutoLoginUseCase(
    private val authRepository: AuthRepository,
    private val userProfileDao: UserProfileDao,
    private val appStateSnapshotDao: RoomAppStateSnapshotDaoAdapter,
    private val appState: AppStateHolder,
    private val sharedAppKVManager: SharedAppKVManager,
    private val onboardingStateStore: OnboardingStatusChecker,
    private val userProfileStateHydrator: UserProfileStateHydrator,
    private val bookCatalogStore: BookCatalogStore,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    private val userProgressSyncManager: UserProgressSyncManager,
    private val progressSyncTaskScheduler: ProgressSyncTaskScheduler,
    private val wordStartupImpl: WordStartupPreloader,
    progressSyncCursorStore: ProgressSyncCursorStore,
    private val appScope: CoroutineScope
) {
    /**
     * Returns true only when a session exists, has a user id, and the profile hydrates without
     * throwing; every other path returns false.
     */
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.Default) {
        val mark = AppStartupTrace.start(
            name = "AutoLogin",
            detail = "try restore existing session"
        )

        val result = authRepository.getCurrentSession().getOrNull()

        // A null session result or a flag other than true both count as logged out.
        if (result?.boolInt != true) {
            clearSessionState()
            AppStartupTrace.finish(mark, "no active session")
            return@withContext false
        }

        val userId = result.user_name
            ?.takeIf(String::isNotBlank)
            ?: run {
                clearSessionState()
                AppStartupTrace.finish(mark, "missing user id")
                return@withContext false
            }

        // A missing profile or book id becomes an empty string, which later skips book hydration,
        // rollover and progress sync.
        val activeBookId = userProfileDao.getProfile(userId)
            ?.activeBookId
            .orEmpty()

        runCatching {
            val snapshot = appStateSnapshotDao.load(userId)
            // Without a snapshot, progress starts at index 0.
            val snapshotProgress = snapshot?.activeBookProgressIndex ?: 0

            if (activeBookId.isNotBlank()) {
                hydrateBookState(activeBookId, userId, snapshotProgress)
            }

            val isOnboardingCompleted = sharedAppKVManager.isOnboardingCompleted()
            onboardingStateStore.sync(isOnboardingCompleted)

            if (!userProfileStateHydrator.hydrate(userId)) {
                clearSessionState()
                AppStartupTrace.finish(mark, "profile missing userId=$userId")
                // Returns false from runCatching, so the trace is finished a second time in the
                // also block below.
                return@runCatching false
            }

            userProfileStateHydrator.refreshCurrentUserProfile()
            appStatePersistenceCoordinator.flush()

            // The saved progress index is used only if the book was already visualized; otherwise
            // the day starts from index 0.
            val startupOrderIndex =
                if (appState.hasVisualizedActiveBook.value) {
                    snapshotProgress
                } else {
                    0
                }
            val shouldRestoreLogicalState =
                if (activeBookId.isBlank()) {
                    false
                } else {
                    dailyPlanRolloverUseCase(
                        bookId = activeBookId,
                        restoredOrderIndex = startupOrderIndex
                    ).shouldRestoreLogicalState
                }

            if (shouldRestoreLogicalState) {
                wordStartupImpl.restoreCurrentDayWords(
                    userId = userId,
                    orderIndex = startupOrderIndex
                )
            }

            // This sync runs before the app is marked visible, so startup can wait up to the 30 s
            // timeout here.
            val canStartProgressSync =
                syncStartupProgressBeforeReady(
                    userId = userId,
                    bookId = activeBookId
                )
            // Visibility is set whether or not the sync succeeded; only the background warmup
            // depends on it.
            appState.setVisible(true)
            appState.setRefreshing(false)
            if (canStartProgressSync) {
                launchPostReadyWarmup(
                    userId = userId,
                    bookId = activeBookId
                )
            }

            true
        }.onFailure { e ->
            coil3.network.g.E(TAG, "Auto login failed for userId=$userId: ${e.message}")
        }.getOrDefault(false).also {
            // Runs on success, failure and the profile-missing path alike.
            AppStartupTrace.finish(mark, "userId=$userId")
        }
    }

    // Drops the stored session and resets the in-memory login state.
    private fun clearSessionState() {
        sharedAppKVManager.clearUserSession()
        appState.isLoggedIn.value = false
        appState.isUserReady.value = false
        appState.resetAll()
    }

    private suspend fun hydrateBookState(bookId: String, userId: String, orderIndex: Int) {
        if (bookId.isBlank()) return
        val book = bookCatalogStore.getBook(bookId)
        appState.applyBookState(bookId, book, userId, orderIndex)
    }

    private suspend fun syncStartupProgressBeforeReady(userId: String, bookId: String): Boolean {
        // With no active book there is nothing to sync, so warmup is skipped as well.
        if (bookId.isBlank()) return false
        Logger2.d(TAG, "pre-ready progress sync start userId=$userId bookId=$bookId")
        // Waits at most 30 s for the sync; a timeout counts as not synced.
        val outcome = runCatching {
            withTimeoutOrNull(30_000L) {
                userProgressSyncManager.syncOnce(userId, bookId, true, "startup")
            } == true
        }
        // A thrown error is logged and counts as not synced rather than failing login.
        outcome.exceptionOrNull()?.let { e ->
            coil3.network.g.E(TAG, "pre-ready progress sync failed: ${e.message}")
        }
        val synced = outcome.getOrDefault(false)
        Logger2.d(TAG, "pre-ready progress sync result=$synced userId=$userId bookId=$bookId")
        return synced
    }

    private fun launchPostReadyWarmup(userId: String, bookId: String) {
        // Launched in the app scope so it outlives this call and does not delay startup.
        appScope.launch {
            progressSyncTaskScheduler.schedule(userId, bookId)
        }
    }

    companion object {
        private const val TAG = "StartupAutoLogin"
    }
}
