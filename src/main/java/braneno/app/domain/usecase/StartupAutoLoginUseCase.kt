package braneno.app.domain.usecase

import android.util.Log
import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import app.model.AdResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.helpers.i_2
import braneno.app.data.local.db.dao.AppStateSnapshotDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.fu.app.data.local.keyvalue.OnboardingStatusChecker
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.repository.impl.WordStartupPreloader
import braneno.fu.app.data.state.AppStateHolder

// 启动物理真值：本地 DB（用户画像 → 旧快照）优先，网络只用于后台补偿与对账。
class StartupAutoLoginUseCase(
    private val authRepository: AuthRepository,
    private val onboardingStateStore: OnboardingStatusChecker,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val appStateSnapshotDao: AppStateSnapshotDao,
    private val userProfileDao: UserProfileDao,
    private val appState: AppStateHolder,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    private val wordStartupImpl: WordStartupPreloader,
    private val progressSyncTaskScheduler: ProgressSyncTaskScheduler,
    private val userProgressSyncManager: UserProgressSyncManager,
    private val userProfileStateHydrator: UserProfileStateHydrator,
    private val sharedAppKVManager: SharedAppKVManager,
    private val appScope: CoroutineScope
) {

    /** MAIN when a stored session is restored with a book, ONBOARDING without one, else LOGIN. */
    suspend operator fun invoke(): AdResult {
        return try {
            val userId = sharedAppKVManager.userId.orEmpty()
            if (!sharedAppKVManager.hasSignedInAccount() || userId.isBlank()) {
                clearSessionState()
                return AdResult.LOGIN
            }
            Log.d(TAG, "startup userId=$userId")

            // 1. 本地用户画像优先：只要 Room 已有画像，登录启动就不应被网络慢链路阻塞。
            val localProfile = userProfileDao.getByUserId(userId)
            if (localProfile != null) {
                userProfileStateHydrator.applyEntity(localProfile)
                // A blank profile book falls back to the book id kept in the key-value store.
                val activeBookId = i_2.O(localProfile.currentBookId.ifBlank { sharedAppKVManager.currentBookId })
                // A non-blank book counts as completed onboarding on its own. A blank book ends in
                // ONBOARDING even when the store reports completion.
                if (activeBookId.isBlank()) {
                    launchProfileWarmup()
                    return AdResult.ONBOARDING
                }
                // Write the resolved book back so the key-value store matches the profile.
                sharedAppKVManager.currentBookId = activeBookId
                // Progress has not been refreshed on this path yet, so the rollover gets false.
                // The background warmup then attempts the sync.
                dailyPlanRolloverUseCase.refreshForToday(userId, activeBookId, false)
                progressSyncTaskScheduler.schedulePeriodic(userId, activeBookId)
                launchPostReadyWarmup(userId, activeBookId, progressAlreadySynced = false)
                return AdResult.MAIN
            }

            // 2. 旧 DB 兜底
            val snapshot = appStateSnapshotDao.getByUserId(userId)
            if (snapshot != null) {
                val currentBookId = i_2.O(snapshot.currentBookId)
                // The snapshot is applied before the branch, so both outcomes start from its state.
                appState.applySnapshot(snapshot)
                if (currentBookId.isNotBlank()) {
                    dailyPlanRolloverUseCase.refreshForToday(userId, currentBookId, false)
                    progressSyncTaskScheduler.schedulePeriodic(userId, currentBookId)
                    launchPostReadyWarmup(userId, currentBookId, progressAlreadySynced = false)
                    return AdResult.MAIN
                }
                // The snapshot is persisted again only on the onboarding path.
                appStatePersistenceCoordinator.persistSnapshot(snapshot)
                launchProfileWarmup()
                return AdResult.ONBOARDING
            }

            // 3. 无本地缓存：在线先拉一次画像，再从 Room 取生效字段水合。
            val remoteProfile = when (val profileResult = authRepository.syncUserProfile()) {
                is AuthSuccess -> profileResult.data
                is ApiError -> null
            }
            // A failed remote fetch only logs out when the session is also gone.
            if (remoteProfile == null && !sharedAppKVManager.hasSignedInAccount()) {
                clearSessionState()
                return AdResult.LOGIN
            }
            // Fields are read from Room rather than from remoteProfile. If no row exists after the
            // sync attempt, the session is cleared.
            val persistedProfile = userProfileDao.getByUserId(userId) ?: run {
                clearSessionState()
                return AdResult.LOGIN
            }
            userProfileStateHydrator.applyEntity(persistedProfile)
            // Precedence is profile, then key-value store, then remote profile.
            val currentBookId = i_2.O(
                persistedProfile.currentBookId
                    .ifBlank { sharedAppKVManager.currentBookId }
                    .ifBlank { remoteProfile?.currentBookId.orEmpty() }
            )
            val onboardingCompleted = currentBookId.isNotBlank() || onboardingStateStore.isOnboardingCompleted(userId)
            if (!onboardingCompleted || currentBookId.isBlank()) return AdResult.ONBOARDING
            sharedAppKVManager.currentBookId = currentBookId
            // Only this no-cache path waits for a progress sync before MAIN.
            val progressRefreshed = syncStartupProgressBeforeReady(userId, currentBookId)
            dailyPlanRolloverUseCase.refreshForToday(userId, currentBookId, progressRefreshed)
            progressSyncTaskScheduler.schedulePeriodic(userId, currentBookId)
            launchPostReadyWarmup(userId, currentBookId, progressAlreadySynced = progressRefreshed)
            AdResult.MAIN
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            // Any other failure on any path ends as LOGIN, not as an error to the caller.
            Log.w(TAG, "startup auto login failed: ${error.message}")
            AdResult.LOGIN
        }
    }

    // 清理会话相关的内存状态
    private fun clearSessionState() {
        appState.resetAll()
    }

    private suspend fun syncStartupProgressBeforeReady(userId: String, bookId: String): Boolean {
        // Waits at most 30 s for the sync; a timeout or an error counts as not refreshed.
        return runCatching {
            withTimeoutOrNull(30_000L) {
                userProgressSyncManager.syncOnce(userId, bookId, true, "startup")
            } == true
        }.getOrDefault(false)
    }

    // 后台拉取一次用户画像，失败只记录日志
    private fun launchProfileWarmup() {
        appScope.launch {
            runCatching { authRepository.syncUserProfile() }
                .onFailure { Log.w(TAG, "background profile sync failed: ${it.message}") }
        }
    }

    private fun launchPostReadyWarmup(userId: String, bookId: String, progressAlreadySynced: Boolean) {
        appScope.launch {
            // 启动阶段未完成进度同步时，在后台补一次
            if (!progressAlreadySynced) {
                runCatching { userProgressSyncManager.syncOnce(userId, bookId, true, "startup") }
            }
            wordStartupImpl.preloadTodayContentInBackground(userId, bookId, null)
        }
    }

    companion object {
        private const val TAG = "StartupAutoLogin"
    }
}
