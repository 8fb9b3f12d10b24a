/*
 * Builds the state and actions behind a user profile screen. Session, book and progress holders
 * from app state are merged with local profile, word-progress, badge and message tables into one
 * page-data StateFlow plus badge and unread-count streams. Each action launches in viewModelScope,
 * raises its own MutableStateFlow flag for the duration, clears it in a finally block and reports
 * the outcome through a callback. The top-level helpers below are the flow building blocks and the
 * nickname and logout bodies; they reach the view model through its public constructor properties.
 */
package braneno.app.ui.feature_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.UpdateUserProfileRequest
import app.model.ProfilePageData
import app.model.UsernameValidationResult
import co.touchlab.kermit.Logger
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import validation.validateNickname
import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.app.data.local.db.dao.UserBadgeDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.remote.api.ApiService
import braneno.app.data.remote.api.getUnlockedBadgeEntities
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.MembershipPurchaseRequest
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.domain.usecase.UserProgressSyncManager
import braneno.app.ui.common.VipPlan
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.fu.app.data.local.db.entity.UserBadgeEntity
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.data.state.ProgressState

/**
 * Every dependency is a public val so that the top-level helpers in this file can read it, such as
 * the profile dao, the auth repository, the session resolver and the app state.
 */
@OptIn(kotlin.time.ExperimentalTime::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class ProfileViewModel(
    val appState: AppStateHolder,
    val receivedMessageDao: ReceivedMessageDao,
    val userProfileDao: UserProfileDao,
    val userWordProgressDao: UserWordProgressDao,
    val authRepository: AuthRepository,
    val sessionStateResolver: AppSessionStateResolver,
    val userProgressSyncManager: UserProgressSyncManager,
    val membershipPurchaseUseCase: MembershipPurchaseUseCase,
    val achievementApi: ApiService,
    val userBadgeDao: UserBadgeDao,
    val pushRegistrationCoordinator: AndroidPushRegistrationCoordinator,
) : ViewModel() {

    private val logger = Logger.withTag("ProfileViewModel")

    /** Raised while the avatar uploads. */
    val savingFlag = MutableStateFlow(false)
    /** Raised while a VIP purchase runs. */
    val refreshFlag = MutableStateFlow(false)
    /** Raised while badges are fetched. */
    val visibleFlag = MutableStateFlow(false)
    /** Raised while the nickname is saved. */
    val syncingProfile = MutableStateFlow(false)
    /** Raised while logging out. */
    val loadingFlag = MutableStateFlow(false)

    /**
     * The map re-emits the id on every new session state, even when the id itself is unchanged, so
     * each flatMapLatest downstream restarts its inner flow then.
     */
    private val userIdFlow: Flow<String?> = appState.sessionHolder.state.map { it.userId }

    /**
     * flatMapLatest cancels the previous user's profile observation as soon as a new id arrives,
     * so rows from a previous user are not emitted after a switch.
     */
    private val userProfileFlow: Flow<UserProfileEntity?> =
        userIdFlow.flatMapLatest { uid -> flow { emitUserProfileFor(this@ProfileViewModel, uid) } }

    /**
     * The current book id is used as the dataset id for the per-level counts; a change of either
     * the user or the book restarts the count queries.
     */
    private val learnedLevelCountsFlow: Flow<LearnedLevelCounts> =
        combine(userIdFlow, appState.bookHolder.state.map { it.bookId }) { uid, bookId -> uid to bookId }
            .flatMapLatest { inputs -> flow { emitLearnedLevelCounts(this@ProfileViewModel, inputs) } }

    /**
     * With six sources the vararg form of combineTransform is used, so values reach
     * emitProfileStats as an Array<Any?> in exactly this order and are read there by index.
     * Nothing is emitted until every source has produced a first value.
     */
    private val statsFlow: Flow<ProfileStatsSnapshot> = combineTransform(
        appState.sessionHolder.state.map { it.consecutiveDays },
        appState.sessionHolder.state.map { it.totalStudyDays },
        appState.sessionHolder.state.map { it.cumulativeLearnedCount },
        appState.progressHolder.state,
        learnedLevelCountsFlow,
        userProfileFlow,
    ) { values -> emitProfileStats(values) }

    /**
     * The stored profile nickname takes precedence over the session nickname. avatarUpdatedAt
     * becomes 0 when there is no profile row yet.
     */
    private val identityFlow: Flow<ProfileIdentitySnapshot> =
        combine(appState.sessionHolder.state, userProfileFlow) { session, profile ->
            ProfileIdentitySnapshot(
                userId = session.userId,
                nickname = profile?.nickname ?: session.nickname,
                avatarUrl = profile?.avatarUrl,
                avatarUpdatedAt = profile?.updatedAt ?: 0L,
                isVip = session.isVip,
                vipExpireTime = session.vipExpireTime,
                level = session.userLevel,
            )
        }

    /**
     * Energy comes from the session and the book id and name come from the book holder, so a
     * change in either holder produces a new snapshot.
     */
    private val progressFlow: Flow<ProfileProgressSnapshot> =
        combine(appState.sessionHolder.state, appState.bookHolder.state) { session, book ->
            combineProgress(session.energyCount, book.bookId, book.bookName)
        }

    /**
     * WhileSubscribed(5_000) keeps the upstream flows and dao queries alive for five seconds after
     * the last collector leaves, so a brief resubscription does not restart them. Collectors see
     * an empty ProfilePageData() until all three inputs have emitted.
     */
    val pageData: StateFlow<ProfilePageData> = combine(identityFlow, progressFlow, statsFlow, ::combinePageData)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ProfilePageData())

    /**
     * This reads the same table that refreshBadges rewrites, so a refresh reaches the UI through
     * this flow rather than through a return value.
     */
    val badges: StateFlow<List<UserBadgeEntity>> = userBadgeDao.observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Only messages with isRead false are counted. For example, five messages with two read give
     * 3.
     */
    val unreadMessageCount: StateFlow<Int> = receivedMessageDao.observeAll()
        .map { messages -> messages.count { !it.isRead } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /**
     * onResult is called once per path: on success, on ApiError or on a thrown exception.
     */
    fun uploadAvatar(fileName: String, mimeType: String, bytes: ByteArray,
                     onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            savingFlag.value = true
            try {
                logger.i { "start avatar upload fileName=$fileName mimeType=$mimeType bytes=${bytes.size}" }
                // uploadAvatar is called on AuthRepositoryImpl, so an injected repository of any
                // other type throws ClassCastException. The catch below reports that as a failed
                // upload.
                val result = (authRepository as AuthRepositoryImpl).uploadAvatar(fileName, mimeType, bytes)
                when (result) {
                    is AuthSuccess -> {
                        logger.i { "avatar upload success avatarUrl=${result.data}" }
                        onResult(true, "头像已更新")
                    }
                    is ApiError -> {
                        Logger.w(
                            "avatar upload failed code=${result.code} message=${result.message}",
                            tag = "ProfileViewModel"
                        )
                        // A blank server message is replaced with the default failure text.
                        onResult(false, result.message.ifBlank { "头像上传失败" })
                    }
                }
            } catch (error: Exception) {
                Logger.e("avatar upload crashed", error, tag = "ProfileViewModel")
                onResult(false, error.message ?: "头像上传失败")
            } finally {
                // The flag is cleared on success, on failure and on cancellation alike.
                savingFlag.value = false
            }
        }
    }

    fun updateNickname(nickname: String, onResult: (Boolean, String) -> Unit) {
        // Validation runs synchronously, before any coroutine starts, so invalid input is rejected
        // without a network call. A null errorMessage is passed on as an empty string.
        val validated = validateNickname(nickname)
        if (!validated.isValid) {
            onResult(false, validated.errorMessage.orEmpty())
            return
        }
        // Only the validated result is passed on, and the remote and local writes use its
        // normalized value rather than the raw input.
        viewModelScope.launch { applyNicknameUpdate(validated, onResult) }
    }

    /**
     * refreshFlag is the flag raised for the purchase. The use case's success flag and message are
     * passed to the caller unchanged.
     */
    fun purchaseVip(plan: VipPlan, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            refreshFlag.value = true
            try {
                Logger.d("purchaseVip start productId=${plan.id} price=${plan.price}", tag = "ProfileViewModel")
                val result = membershipPurchaseUseCase.purchase(
                    MembershipPurchaseRequest(
                        productId = plan.id,
                        priceText = plan.price
                    )
                )
                Logger.d("purchaseVip result success=${result.success} message=${result.message}", tag = "ProfileViewModel")
                onResult(result.success, result.message)
            } catch (e: Exception) {
                Logger.e("purchaseVip failed", e, tag = "ProfileViewModel")
                // Thrown exceptions become a failure result, using the exception message or the
                // default payment-failure text.
                onResult(false, e.message ?: "支付失败")
            } finally {
                refreshFlag.value = false
            }
        }
    }

    /**
     * There is no catch here; on an error only the flag is restored in finally, and the exception
     * leaves the coroutine.
     */
    fun refreshBadges() {
        viewModelScope.launch {
            visibleFlag.value = true
            try {
                val remoteBadges = achievementApi.getUnlockedBadgeEntities()
                // The table is cleared only after the remote fetch returns, so a failed fetch
                // leaves the old badges in place. Observers of badges can briefly see an empty
                // list between the delete and the insert.
                userBadgeDao.deleteAll()
                // An empty remote list leaves the table empty, and insertAll is skipped.
                if (remoteBadges.isNotEmpty()) {
                    userBadgeDao.insertAll(remoteBadges)
                }
            } finally {
                visibleFlag.value = false
            }
        }
    }

    /**
     * The steps run in a fixed order: resolve the ids, sync word progress, refresh the remote
     * profile, then reconcile the lifetime word count. Each remote step is wrapped in runCatching,
     * so one failure does not stop the next step.
     */
    fun refreshProfileStats() {
        viewModelScope.launch {
            val authImpl = authRepository as AuthRepositoryImpl
            // The id is taken from the session resolver (session, then the stored id), then app state; a
            // blank value moves to the next source.
            var userId = sessionStateResolver.resolveUserId().orEmpty()
            // Fall back to the stored user id, then to the session's one
            if (userId.isBlank()) {
                userId = appState.sessionHolder.state.value.userId.orEmpty()
            }
            if (userId.isBlank()) {
                userId = sessionStateResolver.resolveUserId().orEmpty()
            }
            // A blank book id from the session falls back to app state; blank in both yields null.
            val bookId = sessionStateResolver.resolveBookId().takeIf { !it.isBlank() }
                ?: appState.bookHolder.state.value.bookId.takeIf { !it.isBlank() }
            // Without any user id nothing is synced or reconciled. The book id is resolved before
            // this check but only used after it.
            if (userId.isBlank()) return@launch

            // A thrown sync counts as not synced through getOrDefault(false). A remote pull is
            // requested only when a book id exists.
            val progressSynced = runCatching {
                userProgressSyncManager.syncOnce(
                    userId = userId,
                    restoreBookId = bookId,
                    includeRemotePull = !bookId.isNullOrBlank(),
                    triggerSource = "profile_refresh"
                )
            }.onFailure { error ->
                Logger.w("profile progress sync failed", error, tag = "ProfileViewModel")
            }.getOrDefault(false)

            // The refresh result is ignored; only a failure is logged.
            runCatching { authImpl.syncUserProfile() }
                .onFailure { error ->
                    Logger.w("profile remote refresh failed", error, tag = "ProfileViewModel")
                }

            // This runs after both remote steps, so it compares against whatever the profile table
            // holds after the refresh.
            reconcileLifetimeWordsFromLocalProgress(userId, hasSynced = progressSynced)
        }
    }

    /**
     * Raises the stored lifetime word count to the locally learned count when the profile lags
     * behind it; a synced profile is taken as is unless it is below the local count.
     */
    private suspend fun reconcileLifetimeWordsFromLocalProgress(userId: String, hasSynced: Boolean) {
        // first() takes a single snapshot of the reactive count instead of observing it.
        val localLearned = userWordProgressDao.observeLearnedCount(userId).first()
        // A missing profile row counts as 0 stored words.
        val stored = userProfileDao.getByUserId(userId)?.lifetimeWords ?: 0
        // Example: stored 120 and local 150 add 30 words. When local is at or below stored nothing
        // is written. hasSynced only appears in the log line.
        if (localLearned > stored) {
            logger.i { "reconcile lifetime words stored=$stored local=$localLearned synced=$hasSynced" }
            userProfileDao.addLifetimeWords(userId, localLearned - stored, Clock.System.now().toEpochMilliseconds())
        }
    }

    /** Binds push to the current user once notifications are allowed. */
    fun onNotificationPermissionGranted() {
        // Any failure of the binding is swallowed by runCatching.
        viewModelScope.launch { runCatching { pushRegistrationCoordinator.bindCurrentUser() } }
    }
}

/**
 * Without a user id the page falls back to the default empty data, whatever the other snapshots
 * hold.
 */
internal fun combinePageData(
    identity: ProfileIdentitySnapshot,
    progress: ProfileProgressSnapshot,
    stats: ProfileStatsSnapshot
): ProfilePageData {
    val userId = identity.userId ?: return ProfilePageData()
    // With no nickname, one is built from the fixed prefix plus the id; for example, id 42 gives
    // the prefix followed by 42.
    val nickname = identity.nickname ?: "用户_$userId"
    return ProfilePageData(
        userId = userId,
        nickname = nickname,
        avatarUrl = identity.avatarUrl,
        avatarUpdatedAt = identity.avatarUpdatedAt,
        level = identity.level,
        lifetimeWords = stats.lifetimeWords,
        consecutiveDays = stats.consecutiveDays,
        isVip = identity.isVip,
        vipExpireTime = identity.vipExpireTime,
        validStudyDays = stats.validStudyDays,
        energyCount = progress.energyCount,
        currentBookId = progress.currentBookId,
        currentBookName = progress.currentBookName
    )
}

/**
 * Only groups the three values into a snapshot; progressFlow calls it on every session or book
 * change.
 */
internal fun combineProgress(
    energy: Int,
    currentBookId: String,
    currentBookName: String
): ProfileProgressSnapshot {
    return ProfileProgressSnapshot(
        energyCount = energy,
        currentBookId = currentBookId,
        currentBookName = currentBookName
    )
}

/**
 * Flat-map the resolved user id into a [UserProfileEntity?] stream. Emits
 * `null` when the id is null or blank; otherwise defers to the dao's
 * reactive observer.
 */
private suspend fun FlowCollector<UserProfileEntity?>.emitUserProfileFor(
    viewModel: ProfileViewModel,
    uid: String?,
) {
    // emitAll keeps forwarding dao emissions until flatMapLatest cancels this collector for a new
    // id.
    emitAll(
        if (uid.isNullOrBlank()) {
            flowOf<UserProfileEntity?>(null)
        } else {
            viewModel.userProfileDao.observeByUserId(uid)
        },
    )
}

/**
 * Observe learned word counts (total and per level: basic / core / extension)
 * for the given user + dataset combo. Emits an all-zero snapshot when either
 * id is missing.
 */
private suspend fun FlowCollector<LearnedLevelCounts>.emitLearnedLevelCounts(
    viewModel: ProfileViewModel,
    rawInputs: Pair<String?, String>,
) {
    // datasetId is the current book id paired with the user id in learnedLevelCountsFlow.
    val (uid, datasetId) = rawInputs
    emitAll(
        if (uid.isNullOrBlank() || datasetId.isBlank()) {
            // A single all-zero value is emitted, so the stats merge falls back to its other
            // sources.
            flowOf(LearnedLevelCounts(0, 0, 0, 0))
        } else {
            // The total is queried for the user alone, while levels 0, 1 and 2 are scoped to the
            // dataset. The lambda maps them to basic, core and extension in that order.
            combine(
                viewModel.userWordProgressDao.observeLearnedCount(uid),
                viewModel.userWordProgressDao.observeLearnedCountByLevel(uid, datasetId, 0),
                viewModel.userWordProgressDao.observeLearnedCountByLevel(uid, datasetId, 1),
                viewModel.userWordProgressDao.observeLearnedCountByLevel(uid, datasetId, 2),
            ) { total, basic, core, extension ->
                LearnedLevelCounts(total, basic, core, extension)
            }
        },
    )
}

/**
 * Combines the six reactive inputs (consecutive days, valid study days,
 * lifetime words, progress state, per-level learned counts, user profile entity)
 * and merges them into a [ProfileStatsSnapshot]. Each figure is the larger of
 * the stored profile value and the live one.
 */
private suspend fun FlowCollector<ProfileStatsSnapshot>.emitProfileStats(values: Array<Any?>) {
    // These index casts must match the source order in statsFlow; reordering one side without the
    // other throws ClassCastException.
    val backendConsecutive = values[0] as Int
    val localValidStudyDays = values[1] as Int
    val lifetimeWords = values[2] as Int
    val progressState = values[3] as ProgressState
    val learnedByLevel = values[4] as LearnedLevelCounts
    // A safe cast, because the profile source emits null when there is no user or no row.
    val profile = values[5] as? UserProfileEntity
    val progressLearned = progressState.basicWordsLearned +
        progressState.coreWordsLearned +
        progressState.extensionWordsLearned
    val levelLearned = learnedByLevel.basic + learnedByLevel.core + learnedByLevel.extension
    // Example: profile 100, session 90, progress state 80, levels 40+30+20=90 and total 110 give
    // 110.
    val mergedLifetimeWords = maxOf(
        profile?.lifetimeWords ?: 0,
        lifetimeWords,
        progressLearned,
        levelLearned,
        learnedByLevel.total,
    )
    emit(
        ProfileStatsSnapshot(
            maxOf(profile?.consecutiveDays ?: 0, backendConsecutive),
            maxOf(profile?.validStudyDays ?: 0, localValidStudyDays),
            mergedLifetimeWords,
        ),
    )
}

/**
 * This is an extension on the view model so it can use the constructor properties. The local table
 * and the session are written only after the remote update succeeds; an ApiError leaves both
 * untouched.
 */
private suspend fun ProfileViewModel.applyNicknameUpdate(
    validated: UsernameValidationResult,
    onResult: (Boolean, String) -> Unit,
) {
    syncingProfile.value = true
    try {
        when (
            val remote = (authRepository as AuthRepositoryImpl).syncUserProfileFields(
            UpdateUserProfileRequest(nickname = validated.normalized),
        )
        ) {
            is AuthSuccess -> {
                // Resolve the user id from the session resolver, then app state.
                val userId = sessionStateResolver.resolveUserId().orEmpty()
                    .ifBlank { appState.sessionHolder.state.value.userId.orEmpty() }
                    .ifBlank { sessionStateResolver.resolveUserId().orEmpty() }
                // A blank id skips the local row write, but the session nickname is still updated
                // and success is still reported.
                if (userId.isNotBlank()) {
                    val now = Clock.System.now().toEpochMilliseconds()
                    // An existing row is copied so its other fields survive. Otherwise a new row
                    // gets only the id, the nickname and the timestamp.
                    val current = userProfileDao.getByUserId(userId)
                    userProfileDao.insert(
                        current?.copy(
                            nickname = validated.normalized,
                            updatedAt = now,
                        ) ?: UserProfileEntity(
                            userId = userId,
                            nickname = validated.normalized,
                            updatedAt = now,
                        ),
                    )
                }
                // The session nickname is updated as well, so identityFlow shows the new name
                // whether or not a profile row exists.
                appState.sessionHolder.mutableState.value =
                    appState.sessionHolder.mutableState.value.copy(nickname = validated.normalized)
                onResult(true, "用户名已更新")
            }
            is ApiError -> onResult(false, remote.message.ifBlank { "用户名更新失败" })
        }
    } catch (e: Exception) {
        Logger.e("nickname update crashed", e, tag = "ProfileViewModel")
        onResult(false, e.message ?: "用户名更新失败")
    } finally {
        syncingProfile.value = false
    }
}

/**
 * Logs out once; the caller is told only after the repository finished.
 */
internal suspend fun logoutBlock(viewModel: ProfileViewModel, onLoggedOut: () -> Unit) {
    // A thrown logout is swallowed by runCatching, so onLoggedOut runs whether logout succeeded or
    // failed.
    viewModel.loadingFlag.value = true
    try {
        runCatching { viewModel.authRepository.logout() }
        onLoggedOut()
    } finally {
        // The flag is cleared even if onLoggedOut throws.
        viewModel.loadingFlag.value = false
    }
}
