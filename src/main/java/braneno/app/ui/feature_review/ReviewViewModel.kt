/*
 * Keeps one ReviewUiState current from three sources: energy and VIP flags from appState, review
 * counts from the DAOs, and the leaderboard and badges loaded by refresh. Starting a group takes
 * two steps on the same instance. prepareReviewStart or prepareHighRiskStart decides what happens
 * and stores the pending fields through prepareCharge. Then confirmGroupStart charges
 * pendingCharge and writes the study session through startSession. When energy is short,
 * watchRewardAd can run in between; it arms the charge once the reward covers the requirement.
 * User-facing messages go out as ShowToast events.
 */
package braneno.app.ui.feature_review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.UserBadgeDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.remote.api.ApiService
import braneno.app.domain.usecase.AdRewardIncomplete
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.EnergyGrantSuccess
import braneno.app.domain.usecase.FailedState
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.app.ui.common.LeaderboardDataCache
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.fu.app.data.local.keyvalue.SharedStudySessionState
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The group in front of the user is finished; nothing to start. */
object StartLockedGroupEvent : ReviewEvent

/** A group is already under way: go straight back to it, nothing is charged again. */
object OfferAdRewardForStartEvent : ReviewEvent

/**
 * The review tab: today's review counts (daily_review_word), the 5-energy gate in front of a review
 * or high-risk group (free for VIP), the rewarded-ad refill and the review leaderboard.
 */
class ReviewViewModel(
    private val appState: AppStateHolder,
    private val appKVManager: SharedAppKVManager,
    private val appSessionStateResolver: AppSessionStateResolver,
    private val userProfileDao: UserProfileDao,
    private val userWordProgressDao: UserWordProgressDao,
    private val dictDatabaseDao: DictDatabaseDao,
    private val dailyReviewWordDao: DailyReviewWordDao,
    private val dailyPlanUseCaseManager: DailyPlanUseCaseManager,
    private val rewardedAdUseCase: RewardedAdUseCase,
    private val authRepository: AuthRepository,
    private val apiService: ApiService,
    private val userBadgeDao: UserBadgeDao,
) : ViewModel() {
    /**
     * Placeholder values until the init collector and refresh fill in energy, VIP status, counts,
     * leaderboard pages and badges.
     */
    private val _uiState = MutableStateFlow(
        ReviewUiState(0, false, 0, 0, 0, 0, false, false, emptyList(), emptyList(), false)
    )
    val uiState: StateFlow<ReviewUiState> = _uiState.asStateFlow()
    /**
     * The buffer of 8 lets emit return without waiting for a slow collector; with no replay, a
     * toast emitted while nothing collects is lost.
     */
    private val toasts = MutableSharedFlow<ShowToast>(extraBufferCapacity = 8)
    val events: Flow<ShowToast> = toasts.asSharedFlow()

    /** Energy the group asked for, charged by [confirmGroupStart]; 0 when nothing is due. */
    private var pendingCharge = 0
    /**
     * Stored by prepareCharge; startSession uses it for the group length, and watchRewardAd
     * compares energy against the required amount.
     */
    private var pendingGroupSize = 0
    private var pendingRequiredEnergy = 0
    private var pendingMode = WordDetailMode.REVIEW

    init {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, then again on every
            // change of either one.
            combine(appState.createSessionEnergyView(), appState.createSessionVipView()) { energy, vip -> energy to vip }
                .collect { (energy, vip) -> _uiState.update { it.copy(energy = energy, isVip = vip) } }
        }
        refresh()
    }

    fun refresh() {
        // The three loads run in separate coroutines; a failing count or leaderboard load is
        // swallowed, leaving the previous values in place.
        viewModelScope.launch { runCatching { loadReviewCounts() } }
        viewModelScope.launch {
            runCatching {
                // Takes up to 3 pages of the "review" board and drops the null ones.
                val pages = LeaderboardDataCache.getPages(appKVManager, apiService, "review", 3).filterNotNull()
                _uiState.update { it.copy(leaderboardPages = pages) }
            }
        }
        viewModelScope.launch {
            _uiState.update { it.copy(badgesLoading = true) }
            // A failed badge read shows an empty list, and the loading flag is still cleared.
            val badges = runCatching { userBadgeDao.getDisplayedBadges() }.getOrDefault(emptyList())
            _uiState.update { it.copy(badges = badges, badgesLoading = false) }
        }
    }

    private suspend fun loadReviewCounts() {
        // Without a resolved session the counts stay as they were.
        val context = appSessionStateResolver.resolveSession() ?: return
        val words = dailyReviewWordDao.getByUserAndBook(context.userId, context.bookId, coil3.network.g.M())
        // Any status other than 0 counts as reviewed.
        val reviewed = words.count { it.status != 0 }
        // Today's plan rows are made at a start; the words waiting are the core words due now.
        val due = userWordProgressDao.getDueWordIds(context.userId, context.bookId, REVIEW_WORD_LEVEL, coil3.network.g.r(), Int.MAX_VALUE).size
        // Distinct trimmed non-blank roots; for example, "spect", " spect " and a null root count
        // as 1.
        val learnedRoots = userWordProgressDao.getLearnedWords(context.userId, context.bookId)
            .mapNotNull { it.primaryRoot?.trim()?.takeIf(String::isNotBlank) }
            .distinct()
            .size
        // With 10 plan rows, 4 of them reviewed, and 6 words due: totalWords is 10, remainingWords
        // is 6, hasActiveChunk is true (4 is in 1 until 10) and isFinished is false. With 10 of 10
        // reviewed, isFinished is true and hasActiveChunk is false; with no rows, both are false.
        _uiState.update {
            it.copy(
                totalWords = reviewed + due,
                reviewedWords = reviewed,
                remainingWords = due,
                hasActiveChunk = reviewed in 1 until words.size,
                isFinished = words.isNotEmpty() && reviewed == words.size,
                learnedRootStageCount = learnedRoots,
            )
        }
    }

    suspend fun prepareReviewStart(groupSize: Int, energyCost: Int): ReviewEvent {
        // Counts are reloaded first so the checks below read fresh values, while energy and VIP
        // come from the init collector.
        loadReviewCounts()
        val state = _uiState.value
        // Checked in this order: finished, then a started chunk, then nothing due (which also
        // shows the mode's empty message).
        if (state.isFinished) return StartLockedGroupEvent
        if (state.hasActiveChunk) return OfferAdRewardForStartEvent
        if (state.remainingWords == 0) {
            toasts.emit(ShowToast(WordDetailMode.REVIEW.emptyMessage))
            return StartLockedGroupEvent
        }
        pendingMode = WordDetailMode.REVIEW
        return prepareCharge(groupSize, energyCost)
    }

    suspend fun prepareHighRiskStart(groupSize: Int, energyCost: Int): ReviewEvent {
        // With no session, the same event is returned as for an empty batch.
        val context = appSessionStateResolver.resolveSession() ?: return StartLockedGroupEvent
        // High-risk words are learned words whose mastery is still low; none left means the batch is done.
        val highRisk = userWordProgressDao.getLearnedWords(context.userId, context.bookId).count { it.masteryScore < HIGH_RISK_MASTERY }
        if (highRisk == 0) return StartLockedGroupEvent
        pendingMode = WordDetailMode.HIGH_RISK
        // The group is capped at the number of high-risk words; for example, a request for 10 with
        // 3 such words asks for 3.
        return prepareCharge(groupSize.coerceAtMost(highRisk), energyCost)
    }

    private fun prepareCharge(groupSize: Int, energyCost: Int): ReviewEvent {
        val state = _uiState.value
        pendingGroupSize = groupSize
        pendingRequiredEnergy = energyCost
        // VIP users are never charged, and StartNewSessionEvent(false) carries that.
        if (state.isVip) {
            pendingCharge = 0
            return StartNewSessionEvent(false)
        }
        // The event carries the shortfall; for example, energy 2 against a cost of 5 gives
        // NeedEnergyEvent(3).
        if (state.energy < energyCost) return NeedEnergyEvent(energyCost - state.energy)
        pendingCharge = energyCost
        return StartNewSessionEvent(true)
    }

    /** Charges the prepared energy and builds the review group; false when either failed. */
    suspend fun confirmGroupStart(): Boolean {
        // pendingCharge is zeroed after a successful charge, so a retry after startSession fails
        // does not charge again.
        if (pendingCharge > 0) {
            when (val result = authRepository.consumeEnergy(pendingCharge, "review_start")) {
                is AuthSuccess -> pendingCharge = 0
                is ApiError -> {
                    // On an API error the charge stays pending and the message is shown.
                    toasts.emit(ShowToast(result.message))
                    return false
                }
            }
        }
        // Any exception from startSession becomes a toast (its message or the fallback text) and a
        // false result.
        return runCatching<Unit> { startSession() }
            .onFailure { toasts.emit(ShowToast(it.message ?: "开始复习失败")) }
            .isSuccess
    }

    /**
     * Builds the group and records it as the active session of its mode, which word detail loads:
     * the newest review round, or the first [pendingGroupSize] of the high-risk list.
     */
    private suspend fun startSession() {
        val day = coil3.network.g.M()
        if (pendingMode == WordDetailMode.HIGH_RISK) {
            val context = appSessionStateResolver.resolveSession() ?: return
            // High-risk sessions build no plan: they cover positions 0 until pendingGroupSize and
            // start at 0.
            appKVManager.putStudySession(SharedStudySessionState(context.userId, context.bookId, day, pendingMode.routeValue, 0, pendingGroupSize, 0, true))
            return
        }
        // At least one word is always requested.
        val items = dailyPlanUseCaseManager.ensureReviewPlan(pendingGroupSize.coerceAtLeast(1), null, null)
        // Only the newest round is kept; for example, rounds 1, 1, 2, 2 keep the two round-2
        // items. An empty plan throws here, and confirmGroupStart turns that into a toast.
        val round = items.filter { it.round == items.maxOf { item -> item.round } }.ifEmpty { error("开始复习失败") }
        // The session resumes at the first item with status 0, or at the round's first item when
        // all are done.
        val current = (round.firstOrNull { it.status == 0 } ?: round.first()).orderIndex
        appKVManager.putStudySession(
            SharedStudySessionState(round[0].userId, round[0].bookId, day, pendingMode.routeValue, round.minOf { it.orderIndex }, round.maxOf { it.orderIndex } + 1, current, true),
        )
    }

    /** Shows a rewarded ad for a start; true when energy now covers what the start needs. */
    suspend fun watchRewardAd(): Boolean {
        // This returns false both when the ad gave nothing and when the new energy is still below
        // the requirement.
        if (!grantEnergyReward(pendingRequiredEnergy, "review_start")) return false
        if (_uiState.value.energy < pendingRequiredEnergy) return false
        // This arms the charge so that a following confirmGroupStart deducts the full requirement.
        pendingCharge = pendingRequiredEnergy
        return true
    }

    /** Shows a rewarded ad at [placement]; true when energy was granted. */
    suspend fun grantEnergyReward(requiredEnergy: Int, placement: String): Boolean {
        toasts.emit(ShowToast("广告加载中..."))
        return when (val result = rewardedAdUseCase.rewardEnergy(placementKey = placement)) {
            is EnergyGrantSuccess -> {
                // The new energy goes to the shared state and is also written into this screen's
                // state directly.
                appState.setEnergyCount(result.currentEnergy)
                _uiState.update { it.copy(energy = result.currentEnergy) }
                // True only when the new total reaches requiredEnergy; for example, a reward that
                // leaves 4 against a requirement of 5 returns false.
                result.currentEnergy >= requiredEnergy
            }
            AdRewardIncomplete -> {
                toasts.emit(ShowToast("广告未完整观看，暂未获得奖励"))
                false
            }
            is FailedState -> {
                toasts.emit(ShowToast(result.message))
                false
            }
        }
    }

    private companion object {
        /**
         * A learned word counts as high risk only when its masteryScore is below 60, so a score of
         * exactly 60 does not.
         */
        const val HIGH_RISK_MASTERY = 60
        // The review plan is drawn from the book's core words.
        const val REVIEW_WORD_LEVEL = 1
    }
}
