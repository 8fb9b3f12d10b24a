package braneno.app.domain.usecase

import app.common.AuthFailure
import app.common.AuthRepository
import app.common.AuthSuccess
import app.log.AppLogger
import app.model.AdResultFallback
import coil3.network.WarnLogger
import com.ot.pubsub.state.applySnapshot
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.slf4j.helpers.normalizeBookId
import braneno.catalog.app.data.local.db.AppStateSnapshotDao
import braneno.app.data.local.db.dao.UserProfileDao

// 启动物理真值：本地 DB（用户画像 → 旧快照）优先，网络只用于后台补偿与对账。
class StartupAutoLoginUseCase(
    private val authRepository: AuthRepository,
    private val onboardingStateStore: OnboardingStateStore,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val appStateSnapshotDao: AppStateSnapshotDao,
    private val userProfileDao: UserProfileDao,
    private val appState: AppState,
    private val hydrateBookStateUseCase: HydrateBookStateUseCase,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    private val postReadyWarmup: PostReadyWarmupUseCase,
    private val progressSyncTaskScheduler: ProgressSyncTaskScheduler,
    private val userProgressSyncManager: UserProgressSyncManager,
    private val userProfileStateHydrator: UserProfileStateHydrator,
    private val sharedAppKVManager: AppKVManager,
    private val appScope: CoroutineScope
) {

    suspend operator fun invoke(): AdResultFallback {
        return try {
            if (!authRepository.hasSession()) {
                clearSessionState()
                return AdResultFallback.LOGGED_OUT
            }
            if (!authRepository.getStartupSessionReady()) {
                // A failed restore returns LOGGED_OUT without clearing in-memory session state.
                if (!authRepository.restoreSession(forceRefreshProfile = false)) return AdResultFallback.LOGGED_OUT
            }
            val userId = authRepository.getCurrentUserId().orEmpty()
            if (userId.isBlank()) {
                clearSessionState()
                return AdResultFallback.LOGGED_OUT
            }
            AppLogger.debug("StartupAutoLogin", "startup userId=$userId")

            // 1. 本地用户画像优先：只要 Room 已有画像，登录启动就不应被网络慢链路阻塞。
            val localProfile = userProfileDao.getByUserId(userId)
            AppLogger.debug("StartupAutoLogin", "startup localProfile book=${localProfile?.currentBookId.orEmpty()} exists=${localProfile != null}")
            if (localProfile != null) {
                userProfileStateHydrator.hydrate(localProfile)
                // A blank profile book falls back to the book id kept in the key-value store.
                val activeBookId = normalizeBookId(
                    localProfile.currentBookId
                        .ifBlank { sharedAppKVManager.getCurrentBookId() }
                )
                AppLogger.debug("StartupAutoLogin", "startup local-first activeBook=$activeBookId localProfileBook=${localProfile.currentBookId}")
                // A non-blank book counts as completed onboarding on its own. A blank book ends in
                // NEEDS_ONBOARDING even when the store reports completion.
                val onboardingCompleted = activeBookId.isNotBlank() || onboardingStateStore.isOnboardingCompleted(userId)
                if (!onboardingCompleted || activeBookId.isBlank()) {
                    launchProfileWarmup()
                    return AdResultFallback.NEEDS_ONBOARDING
                }
                // Write the resolved book back so the key-value store matches the profile,
                // including when the id came from the store itself.
                sharedAppKVManager.setCurrentBookId(activeBookId)
                // Progress has not been refreshed on this path yet, so the rollover gets false.
                // The background warmup then attempts the sync.
                dailyPlanRolloverUseCase.refreshForToday(userId, activeBookId, false)
                progressSyncTaskScheduler.schedule(userId, activeBookId)
                launchPostReadyWarmup(
                    userId = userId,
                    bookId = activeBookId,
                    progressAlreadySynced = false,
                    shouldRefreshProgress = true
                )
                return AdResultFallback.READY
            }

            // 2. 旧 DB 兜底
            val snapshot = appStateSnapshotDao.getByUserId(userId)
            if (snapshot != null) {
                val currentBookId = normalizeBookId(snapshot.currentBookId)
                val onboardingCompleted = currentBookId.isNotBlank() || onboardingStateStore.isOnboardingCompleted(userId)
                // The snapshot is applied and the book state hydrated before the branch, so both
                // outcomes start from the snapshot's state.
                appState.applySnapshot(snapshot)
                hydrateBookState(
                    bookId = currentBookId,
                    bookName = snapshot.currentBookName,
                    totalWords = snapshot.currentBookTotalWords
                )
                if (onboardingCompleted && currentBookId.isNotBlank()) {
                    dailyPlanRolloverUseCase.refreshForToday(userId, currentBookId, false)
                    progressSyncTaskScheduler.schedule(userId, currentBookId)
                    launchPostReadyWarmup(userId, currentBookId)
                    return AdResultFallback.READY
                } else {
                    // The snapshot is persisted again only on the onboarding path. The READY path
                    // leaves it as read.
                    appStatePersistenceCoordinator.persist(snapshot)
                }
                launchProfileWarmup()
                return AdResultFallback.NEEDS_ONBOARDING
            }

            // 3. 无本地缓存：在线先拉一次画像，再从 Room 取生效字段水合。
            val profileResult = authRepository.syncUserProfile()
            val remoteProfile = when (profileResult) {
                is AuthSuccess -> profileResult.data
                is AuthFailure -> null
            }
            AppLogger.debug("StartupAutoLogin", "startup no-local remoteProfile book=${remoteProfile?.currentBookId.orEmpty()} generation=${remoteProfile?.progressGeneration ?: 0L} resetAt=${remoteProfile?.progressResetAt ?: 0L}")
            // A failed remote fetch only logs out when the session is also gone. With a live
            // session, startup continues with whatever the fetch left in Room.
            if (remoteProfile == null && !authRepository.hasSession()) {
                clearSessionState()
                return AdResultFallback.LOGGED_OUT
            }
            // Fields are read from Room rather than from remoteProfile. If no row exists after the
            // sync attempt, the session is cleared.
            val persistedProfile = userProfileDao.getByUserId(userId) ?: run {
                clearSessionState()
                return AdResultFallback.LOGGED_OUT
            }
            userProfileStateHydrator.hydrate(persistedProfile)
            // Precedence is profile, then key-value store, then remote profile. For example, a
            // blank profile book with a stored "b1" resolves to "b1", even if the remote says
            // "b2".
            val currentBookId = normalizeBookId(
                persistedProfile.currentBookId
                    .ifBlank { sharedAppKVManager.getCurrentBookId() }
                    .ifBlank { remoteProfile?.currentBookId.orEmpty() }
            )
            val onboardingCompleted = currentBookId.isNotBlank() || onboardingStateStore.isOnboardingCompleted(userId)
            // Unlike the other onboarding exits, no background profile sync is launched here.
            if (!onboardingCompleted || currentBookId.isBlank()) return AdResultFallback.NEEDS_ONBOARDING
            sharedAppKVManager.setCurrentBookId(currentBookId)
            // Only this no-cache path waits for a progress sync before READY. The local-first
            // paths return without network work.
            val progressRefreshed = syncStartupProgressBeforeReady(userId, currentBookId)
            dailyPlanRolloverUseCase.refreshForToday(userId, currentBookId, progressRefreshed)
            progressSyncTaskScheduler.schedule(userId, currentBookId)
            launchPostReadyWarmup(
                userId = userId,
                bookId = currentBookId,
                progressAlreadySynced = progressRefreshed,
                shouldRefreshProgress = true
            )
            AdResultFallback.READY
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            // Any other failure on any path ends as LOGGED_OUT, not as an error to the caller.
            WarnLogger.warn("StartupAutoLogin", "startup auto login failed: ${error.message}")
            AdResultFallback.LOGGED_OUT
        }
    }

    // 清理会话相关的内存状态
    private fun clearSessionState() {
        appState.resetAll()
    }

    private suspend fun hydrateBookState(bookId: String, bookName: String?, totalWords: Int) {
        hydrateBookStateUseCase(bookId = bookId, bookName = bookName, totalWords = totalWords)
    }

    private suspend fun syncStartupProgressBeforeReady(userId: String, bookId: String): Boolean {
        // runCatching also swallows errors thrown inside the sync. Any failure counts as "not
        // refreshed", so the rollover and warmup treat progress as stale.
        return runCatching {
            coroutineScope {
                userProgressSyncManager.syncOnce(userId, bookId, true, "startup")
            }
        }.getOrDefault(false)
    }

    // 后台拉取一次用户画像，失败只记录日志
    private fun launchProfileWarmup() {
        appScope.launch {
            runCatching { authRepository.syncUserProfile() }
                .onFailure { WarnLogger.warn("StartupAutoLogin", "background profile sync failed: ${it.message}") }
        }
    }

    private fun launchPostReadyWarmup(
        userId: String,
        bookId: String,
        progressAlreadySynced: Boolean = false,
        shouldRefreshProgress: Boolean = true
    ) {
        appScope.launch {
            // 启动阶段未完成进度同步时，在后台补一次
            val synced = progressAlreadySynced || runCatching {
                coroutineScope {
                    userProgressSyncManager.syncOnce(userId, bookId, true, "startup")
                }
            }.getOrDefault(false)
            // Progress is refreshed again only when neither the startup sync nor the background
            // sync succeeded.
            postReadyWarmup(
                userId = userId,
                bookId = bookId,
                shouldRefreshProgress = shouldRefreshProgress && !synced
            )
        }
    }

}
