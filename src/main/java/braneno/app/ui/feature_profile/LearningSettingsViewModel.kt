/*
 * Backs the learning-settings screen by merging the session, the stored user profile, book
 * progress and daily-plan state into one clamped LearningSettingsUiState. The update methods write
 * the profile row first, then update shared app state, sync the change and send a toast through
 * messages. Each update method sets its own saving flag while it runs, which feeds back into
 * uiState. Any write must resolve a user id first; without one the calls return early, and the two
 * update methods also post a login toast.
 */
package braneno.app.ui.feature_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.UpdateUserProfileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import planning.estimateLearningPlan
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.DailyPlanRolloverUseCase
import braneno.app.domain.usecase.UserProfileSyncManager

/**
 * 学习设置页 ViewModel。
 * 负责学习偏好与每日计划调整（每日目标、连续答对阈值等）。
 */
class LearningSettingsViewModel(
    internal val appState: AppStateHolder,
    internal val appSessionStateResolver: AppSessionStateResolver,
    private val userProfileDao: UserProfileDao,
    internal val sharedAppKVManager: SharedAppKVManager,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val userProfileSyncManager: UserProfileSyncManager,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase
) : ViewModel() {

    /**
     * One slot of extra buffer lets a toast be queued without suspending the sender while a
     * collector is busy. With no collector at all, an emitted toast is dropped, not held.
     */
    private val messageEvents = MutableSharedFlow<ShowToast>(
        extraBufferCapacity = 1
    )
    val messages: SharedFlow<ShowToast> = messageEvents.asSharedFlow()

    /**
     * Each flag is true only while its update call runs, and it is reset in that call's finally
     * block so a failure cannot leave it stuck.
     */
    private val dailyGoalsSaving = MutableStateFlow(false)
    private val autoMasterSaving = MutableStateFlow(false)

    private val savingStateFlow =
        combine(
            dailyGoalsSaving,
            autoMasterSaving
        ) { dailyGoalsSavingValue, autoMasterSavingValue ->
            LearningSettingsSavingState(
                dailyGoalsSavingValue,
                autoMasterSavingValue
            )
        }

    // 会话变化时重新解析当前用户，并订阅其本地资料
    private val userProfileFlow =
        appState.sessionHolder.state
            .map { appSessionStateResolver.resolveUserId() }
            .flatMapLatest { userId ->
                if (userId.isNullOrBlank()) {
                    // Emitting null keeps the uiState combine alive when signed out, since combine
                    // only emits after every source has emitted once; the fields then fall back to
                    // runtime values.
                    flowOf(null)
                } else {
                    // flatMapLatest cancels the previous user's DAO subscription whenever the
                    // session state changes, so only the current user's row is observed.
                    userProfileDao.observeByUserId(userId)
                }
            }

    /**
     * Negative counts are clamped to zero, so -1 becomes 0.
     */
    private val bookProgressFlow =
        combine(
            appState.currentBookName,
            appState.createBookCountView(),
            appState.createProgressCountView()
        ) { bookId, totalCount, learnedCount ->
            BookProgressSnapshot(
                currentBookName = bookId,
                coreTotalWords = totalCount.coerceAtLeast(0),
                coreLearnedWords = learnedCount.coerceAtLeast(0)
            )
        }

    /**
     * A blank reminder time is shown as "20:00".
     */
    private val runtimeSnapshotFlow =
        combine(
            appState.createDailyPlanView(),
            appState.createSessionStudyView(),
            appState.dailyPlanHolder.state.map { it.reminderTime },
            appState.dailyPlanHolder.state.map { it.notificationEnabled }
        ) { dailyGoal, dailyStudyMinutes, notificationTime, notificationEnabled ->
            LearningRuntimeSnapshot(
                dailyTarget = dailyGoal,
                totalStudyDays = dailyStudyMinutes,
                reminderTime = notificationTime.ifBlank { "20:00" },
                notificationEnabled = notificationEnabled
            )
        }

    /**
     * Stored profile values take priority over runtime state. For example, with no profile and a
     * daily target of 150, the new-word goal becomes 100 and the review fallback becomes
     * 100*2=200, which is clamped to 100. With a target of 15, the goals become 20 and 40.
     */
    val uiState: StateFlow<LearningSettingsUiState> =
        combine(
            userProfileFlow,
            bookProgressFlow,
            runtimeSnapshotFlow,
            appState.createSessionRecordView(),
            savingStateFlow
        ) { profile, bookProgressSnapshot, runtimeSnapshot, nickname, saving ->
            val dailyNewWordsGoal = (profile?.dailyNewWordsGoal
                ?: runtimeSnapshot.dailyTarget).coerceIn(20, 100)
            // The fallback doubles the already clamped new-word goal, not the raw target.
            val dailyReviewWordsGoal = (profile?.dailyReviewWordsGoal
                ?: (dailyNewWordsGoal * 2)).coerceIn(20, 100)
            val totalCount = bookProgressSnapshot.coreTotalWords
            val learnedCount = bookProgressSnapshot.coreLearnedWords
            // A null estimate is shown as zero remaining words.
            val planEstimate = estimateLearningPlan(totalCount, learnedCount, dailyNewWordsGoal)

            // With a total of 500 and 520 learned, the view shows 500. With a total of 0, the
            // learned count is kept as is. A missing stored threshold shows as 6, and a stored 12
            // shows as 10.
            LearningSettingsUiState(
                nickname = (profile?.nickname ?: nickname.orEmpty()).orEmpty(),
                currentBookName = bookProgressSnapshot.currentBookName,
                coreTotalWords = totalCount,
                // 已掌握数不超过词书总数
                coreLearnedWords = if (totalCount > 0 && learnedCount > totalCount) totalCount else learnedCount,
                coreRemainingWords = planEstimate?.remainingWords ?: 0,
                dailyGoal = dailyNewWordsGoal,
                dailyReviewGoal = dailyReviewWordsGoal,
                validStudyDays = profile?.validStudyDays ?: runtimeSnapshot.totalStudyDays,
                notificationEnabled = runtimeSnapshot.notificationEnabled,
                reminderTime = runtimeSnapshot.reminderTime,
                autoMasterThreshold = (profile?.autoMarkMasteredThreshold ?: 6).coerceIn(5, 10),
                isSavingPlan = saving.isSavingPlan,
                isSavingThreshold = saving.isSavingThreshold,
                estimate = planEstimate
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = LearningSettingsUiState(
                nickname = appState.createSessionRecordView().value.orEmpty(),
                currentBookName = appState.currentBookName.value,
                coreTotalWords = appState.createBookCountView().value.coerceAtLeast(0),
                coreLearnedWords = appState.createProgressCountView().value.coerceAtLeast(0),
                coreRemainingWords = 0,
                dailyGoal = appState.createDailyPlanView().value.coerceIn(20, 100),
                // 默认复习目标：按每日新词 30 的两倍计算
                dailyReviewGoal = (30.coerceIn(20, 100) * 2).coerceIn(20, 100),
                validStudyDays = appState.createSessionStudyView().value.coerceAtLeast(0),
                notificationEnabled = appState.dailyPlanHolder.state.value.notificationEnabled,
                reminderTime = appState.dailyPlanHolder.state.value.reminderTime.ifBlank { "20:00" },
                autoMasterThreshold = 6,
                isSavingPlan = false,
                isSavingThreshold = false,
                estimate = null
            )
        )

    /** 控制每日提醒开关，并发出 Toast 反馈。 */
    fun setNotificationEnabled(enabled: Boolean) {
        // The key-value store, the in-memory settings state and the snapshot are each written, so
        // the switch survives a restart and is seen at once by flows reading dailyPlanHolder.
        sharedAppKVManager.appStore.putBoolean("notificationEnabled", enabled)
        // The in-memory state is updated before the snapshot is saved, so the snapshot carries the
        // new switch value.
        val settingsState = appState.dailyPlanHolder.mutableState
        settingsState.value = settingsState.value.copy(notificationEnabled = enabled)
        persistCurrentStateIfPossible()
        emitToastAsync(if (enabled) "每日提醒已开启" else "每日提醒已关闭")
    }

    /**
     * Returns without launching when the resolver yields null. runCatching discards any failure
     * from saveSnapshot, so callers never learn whether the save succeeded.
     */
    internal fun persistCurrentStateIfPossible() {
        val userId = appSessionStateResolver.resolveUserId() ?: return
        viewModelScope.launch {
            runCatching {
                appStatePersistenceCoordinator.saveSnapshot(date = coil3.network.g.M(), userId = userId)
            }
        }
    }

    /**
     * Launching lets non-suspend callers such as setNotificationEnabled send a toast.
     */
    internal fun emitToastAsync(message: String) {
        viewModelScope.launch {
            messageEvents.emit(ShowToast(message))
        }
    }

    /**
     * Builds a row for users with no stored profile from the current uiState.value. While uiState
     * has no subscribers, that value may be the initial one or the last one computed.
     */
    private fun buildProfileEntity(userId: String): UserProfileEntity {
        val currentDailyGoal = uiState.value.dailyGoal.coerceIn(20, 100)
        val bookId = appSessionStateResolver.resolveBookId()
        val nickname = appState.createSessionRecordView().value.orEmpty()
        return UserProfileEntity(
            userId = userId,
            nickname = nickname,
            currentBookId = bookId,
            dailyNewWordsGoal = currentDailyGoal,
            dailyReviewWordsGoal = uiState.value.dailyReviewGoal.coerceIn(20, 100).takeIf { it > 0 }
                ?: (currentDailyGoal.coerceIn(20, 100) * 2).coerceIn(20, 100),
            autoMarkMasteredThreshold = uiState.value.autoMasterThreshold,
            validStudyDays = appState.createSessionStudyView().value,
            updatedAt = coil3.network.g.r()
        )
    }

    /**
     * The threshold is clamped to 5..10, so 3 is saved as 5 and 12 as 10. The login check runs
     * before the saving flag is set, so no flag is raised for a signed-out user.
     */
    suspend fun updateAutoMasterThreshold(threshold: Int): Boolean {
        val safeThreshold = threshold.coerceIn(5, 10)
        val userId = appSessionStateResolver.resolveUserId()
        if (userId.isNullOrBlank()) {
            messageEvents.emit(ShowToast("请先登录"))
            return false
        }
        autoMasterSaving.value = true

        return try {
            val now = coil3.network.g.r()
            // Reading the existing row first and copying it keeps every other stored field
            // unchanged. Only the threshold and updatedAt are replaced.
            val existing = withContext(Dispatchers.IO) {
                userProfileDao.getByUserId(userId)
            }
            withContext(Dispatchers.IO) {
                userProfileDao.insert(
                    (existing ?: buildProfileEntity(userId)).copy(
                        autoMarkMasteredThreshold = safeThreshold,
                        updatedAt = now
                    )
                )
            }
            // fireAndForget is given a label and a lambda that builds a request carrying only the
            // threshold. Its result is not checked here.
            userProfileSyncManager.fireAndForget("syncAutoMarkThreshold($safeThreshold)") {
                UpdateUserProfileRequest(autoMarkEasyThreshold = safeThreshold)
            }
            messageEvents.emit(ShowToast("已改为连续答对 $safeThreshold 次自动标记为已掌握"))
            true
        } catch (_: Exception) {
            messageEvents.emit(ShowToast("保存掌握阈值失败，请稍后重试"))
            false
        } finally {
            autoMasterSaving.value = false
        }
    }

    /**
     * Both goals are clamped separately, so (10, 150) is saved as (20, 100).
     */
    suspend fun updateDailyGoals(dailyNewWords: Int, dailyReviewWords: Int): Boolean {
        val safeNewWordsGoal = dailyNewWords.coerceIn(20, 100)
        val safeReviewWordsGoal = dailyReviewWords.coerceIn(20, 100)
        val userId = appSessionStateResolver.resolveUserId()
        if (userId.isNullOrBlank()) {
            messageEvents.emit(ShowToast("请先登录"))
            return false
        }
        dailyGoalsSaving.value = true

        return try {
            val bookName = appSessionStateResolver.resolveBookId()
            val existing = withContext(Dispatchers.IO) {
                userProfileDao.getByUserId(userId)
            }
            // When no row exists, the previous goals come from uiState. A request equal to what is
            // on screen therefore counts as unchanged.
            val previousNewWordsGoal = (existing?.dailyNewWordsGoal
                ?: uiState.value.dailyGoal).coerceIn(20, 100)
            val previousReviewWordsGoal = (existing?.dailyReviewWordsGoal
                ?: uiState.value.dailyReviewGoal).coerceIn(20, 100)
            // With a stored (30, 60) and a request of (30, 80), changed is true because the review
            // goal differs.
            val changed = previousNewWordsGoal != safeNewWordsGoal ||
                previousReviewWordsGoal != safeReviewWordsGoal
            val updatedProfile = (existing ?: buildProfileEntity(userId)).copy(
                dailyNewWordsGoal = safeNewWordsGoal,
                dailyReviewWordsGoal = safeReviewWordsGoal,
                updatedAt = coil3.network.g.r()
            )
            // The DAO write comes first. If any later step throws, the method still reports
            // failure even though the row is already saved.
            withContext(Dispatchers.IO) {
                userProfileDao.insert(updatedProfile)
            }

            // Unlike persistCurrentStateIfPossible, this saveSnapshot call is not wrapped in
            // runCatching, so its failure reaches the catch block.
            appState.setDailyTarget(safeNewWordsGoal)
            appStatePersistenceCoordinator.saveSnapshot(date = coil3.network.g.M(), userId = userId)

            // Syncing also runs when no row existed before, even if the goals are unchanged, so
            // the first save is always sent.
            if (changed || existing == null) {
                userProfileSyncManager.syncFields(
                    UpdateUserProfileRequest(
                        dailyNewWordsGoal = safeNewWordsGoal,
                        dailyReviewWordsGoal = safeReviewWordsGoal
                    )
                )
            }
            // Today's plan is rebuilt only for a real change and a non-blank book id.
            if (changed && bookName.isNotBlank()) {
                dailyPlanRolloverUseCase.refreshForToday(userId, bookName, true)
            }

            // The toast text depends only on changed, not on whether a sync or a rollover
            // happened.
            messageEvents.emit(
                ShowToast(
                    if (changed) {
                        "学习计划已更新，预计完成时间也已同步刷新"
                    } else {
                        "学习计划未变化"
                    }
                )
            )
            true
        } catch (_: Exception) {
            messageEvents.emit(ShowToast("调整计划失败，请稍后重试"))
            false
        } finally {
            dailyGoalsSaving.value = false
        }
    }
}
