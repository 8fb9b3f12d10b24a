/*
 * Drives the study tab from shared app state and several repositories. On creation it subscribes
 * to four app-state holders through combine, feeds each combined value into uiState, and then
 * starts a leaderboard load. Starting study is a chain: requestStudyTask picks the next step, and
 * startDailyStudy checks energy, charges it through consumeEnergy and then calls startStudy.
 * startStudy builds the plan, pushes its counts into the daily-plan holder and stores the active
 * session in the key-value store. watchRewardAd records its own coroutine in rewardJob so
 * cancelRewardAd can stop it, and every message for the user leaves through toastMessages.
 */
package braneno.app.ui.feature_study

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.ProgressRepository
import app.common.UserRepository
import app.model.StudyPlanItem
import braneno.app.data.remote.api.ApiService
import braneno.app.domain.usecase.AdRewardIncomplete
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import braneno.app.domain.usecase.EnergyGrantSuccess
import braneno.app.domain.usecase.FailedState
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.app.ui.common.VipPlan
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedStudySessionState
import braneno.fu.app.data.state.AppStateHolder
import coil3.network.g
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/** Today's plan is done. */
object Completed : StudyEvent

/** A session is already running: go straight back to it. */
object Navigate : StudyEvent

/**
 * The study tab: today's plan and statistics from the app state, the 5-energy gate in front of a
 * study session (free for VIP), the rewarded-ad refill, VIP purchase and the weekly top three.
 */
class StudyViewModel(
    private val appState: AppStateHolder,
    private val appKVManager: SharedAppKVManager,
    private val progressRepository: ProgressRepository,
    private val appSessionStateResolver: AppSessionStateResolver,
    private val dailyPlanUseCaseManager: DailyPlanUseCaseManager,
    private val rewardedAdUseCase: RewardedAdUseCase,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    internal val apiService: ApiService,
    internal val membershipPurchaseUseCase: MembershipPurchaseUseCase,
) : ViewModel() {
    /**
     * Starts in the loading state; it is rewritten by the app-state collector and by
     * showTodayPlan, and it is internal so other code in the module can update it too.
     */
    internal val uiState = MutableStateFlow(StudyUiState(isLoading = true))
    /**
     * Exposed read-only as purchasing.
     */
    internal val loadingState = MutableStateFlow(false)
    val purchasing: StateFlow<Boolean> = loadingState.asStateFlow()
    /**
     * No replay, so a message emitted while nothing collects is dropped; with a slow collector up
     * to eight can wait before emit suspends.
     */
    private val toasts = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val toastMessages: SharedFlow<String> = toasts.asSharedFlow()

    /** Energy one study session costs; nothing for VIP. */
    val requiredEnergy: Int get() = if (uiState.value.isVip) 0 else STUDY_ENERGY_COST
    /**
     * The Job of the coroutine that runs watchRewardAd, kept so cancelRewardAd can stop it.
     */
    private var rewardJob: Job? = null

    init {
        viewModelScope.launch {
            // combine emits only after all four holders have produced a value, then again on every
            // change of any one of them; collection ends with viewModelScope.
            combine(appState.sessionHolder.state, appState.bookHolder.state, appState.progressHolder.state, appState.dailyPlanHolder.state, ::observeAppStateAtomicallyCombine)
                .collect { observeAppStateAtomicallyApply(it) }
        }
        // The leaderboard is loaded once when the model is created; later loads need an explicit
        // refresh.
        refresh()
    }

    fun refresh() {
        // A failed load is swallowed by runCatching, so state stays as it was and no toast is
        // shown.
        viewModelScope.launch { runCatching { loadStudyLeaderboard() } }
    }

    /** How much energy is still missing before a session can start; 0 when enough. */
    fun missingEnergyForStudy(): Int = (requiredEnergy - uiState.value.energy).coerceAtLeast(0)

    /**
     * What 开始学习 leads to: today's plan all answered, a started group to go back to (no charge), more
     * energy needed, or a new session (charged unless VIP).
     */
    suspend fun requestStudyTask(wordsPerDay: Int, energyCost: Int): StudyEvent {
        // Energy and VIP are read from this one snapshot, taken before the suspending lookups
        // below.
        val state = uiState.value
        val session = appSessionStateResolver.resolveSession()
        val plan = todayPlan()
        // An empty plan falls through. Example: statuses [1, 1, 1] return Completed, while [1, 0]
        // go on to the checks below.
        if (plan.isNotEmpty() && plan.none { it.status == 0 }) return Completed
        // A running session for the same user, book and study mode wins over everything after it,
        // so going back costs no energy even without VIP.
        if (session != null && appKVManager.findActiveStudySession(session.userId, session.bookId, g.M(), WordDetailMode.STUDY.routeValue) != null) return Navigate
        // VIP starts without a charge, and ensureStudyPlan is not called on this path.
        if (state.isVip) return StartNewSession(false)
        // Example: energyCost 5 with energy 3 returns NeedEnergy(2).
        if (state.energy < energyCost) return NeedEnergy(energyCost - state.energy)
        // The plan is built here, before the charged start is reported to the caller.
        dailyPlanUseCaseManager.ensureStudyPlan(wordsPerDay, null, null)
        return StartNewSession(true)
    }

    /** Spends [amount] energy on the server; true when it went through (or nothing was due). */
    suspend fun consumeEnergy(amount: Int, reason: String): Boolean {
        // Zero or negative amounts succeed without a server call; for VIP, startDailyStudy passes
        // 0 and so never reaches the server.
        if (amount <= 0) return true
        return when (val result = authRepository.consumeEnergy(amount, reason)) {
            is AuthSuccess -> true
            is ApiError -> {
                toasts.emit(result.message)
                false
            }
        }
    }

    /** Builds today's study plan and records it as the active study session; false when it could not be built. */
    suspend fun startStudy(): Boolean = runCatching {
        // Words per day is the day's new-word total when positive, else 20; for example, a total
        // of 0 asks for 20.
        val plan = dailyPlanUseCaseManager.ensureStudyPlan(uiState.value.todayNewWordsTotal.takeIf { it > 0 } ?: DEFAULT_WORDS_PER_DAY, null, null)
        // error throws inside runCatching, so this text reaches the toast below.
        if (plan.isEmpty()) error("开始学习失败")
        showTodayPlan(plan)
        // The position to resume at is the first unanswered item, or the first item when every
        // item is answered.
        val current = (plan.firstOrNull { it.status == 0 } ?: plan.first()).orderIndex
        // The stored range runs from the lowest orderIndex to one past the highest; items 3 to 7
        // store 3 and 8.
        appKVManager.putStudySession(
            SharedStudySessionState(plan[0].userId, plan[0].bookId, plan[0].planDate, WordDetailMode.STUDY.routeValue, plan.minOf { it.orderIndex }, plan.maxOf { it.orderIndex } + 1, current, true),
        )
    }.onFailure { toasts.emit(it.message ?: "开始学习失败") }.isSuccess

    /** Charges the session's energy and builds the plan; null when started, else a message. */
    suspend fun startDailyStudy(): String? {
        // Checked before any charge, so a shortfall never reaches the server.
        if (missingEnergyForStudy() > 0) return "能量不足"
        // The energy is charged before the plan is built.
        if (!consumeEnergy(requiredEnergy, "study_start")) return "扣减能量失败"
        return if (startStudy()) null else "开始学习失败，请稍后重试"
    }

    /** Shows a rewarded ad; true when energy now covers [requiredEnergy]. */
    suspend fun watchRewardAd(requiredEnergy: Int): Boolean {
        // This is the caller's coroutine, so cancelRewardAd cancels the whole caller, not only the
        // ad.
        rewardJob = coroutineContext[Job]
        toasts.emit("广告加载中...")
        return when (val result = rewardedAdUseCase.rewardEnergy(placementKey = "study_start")) {
            is EnergyGrantSuccess -> {
                // App state takes the energy count reported with the grant.
                appState.setEnergyCount(result.currentEnergy)
                // Compares against the parameter, which hides the property of the same name; for
                // example, a grant leaving 4 against 5 required returns false.
                result.currentEnergy >= requiredEnergy
            }
            AdRewardIncomplete -> {
                toasts.emit("广告未完整观看，暂未获得奖励")
                false
            }
            is FailedState -> {
                toasts.emit(result.message)
                false
            }
        }
    }

    fun cancelRewardAd() {
        // The field is cleared afterwards, so a second call does nothing.
        rewardJob?.cancel()
        rewardJob = null
    }

    fun purchaseVip(plan: VipPlan, onMessage: (String) -> Unit) {
        // The purchase runs in viewModelScope; only its message reaches onMessage, and the first
        // callback argument is dropped.
        viewModelScope.launch { purchaseVip(plan) { _, message -> onMessage(message) } }
    }

    /** The root the root-tree demo opens on: today's first primary root. */
    suspend fun resolveRoute(): String? {
        // The plan is reloaded first, so the root below reflects the repository rather than an
        // older uiState.
        showTodayPlan(todayPlan())
        // Null when no item of today's plan has a primary root.
        return uiState.value.todayFirstPrimaryRoot?.toString()
    }

    /** Today's study plan of the current user and book; empty when there is none. */
    private suspend fun todayPlan(): List<StudyPlanItem> =
        appSessionStateResolver.resolveSession()?.let { progressRepository.loadStudyItems(g.M(), it.userId, it.bookId) }.orEmpty()

    /** Puts the plan's core words and roots, answered and in all, into the day's plan state, and its first root into [uiState]. */
    private fun showTodayPlan(plan: List<StudyPlanItem>) {
        // Only level-1 words count, and an item is answered when its status is 1.
        val core = plan.filter { it.wordLevel == 1 }
        val learned = core.filter { it.status == 1 }
        appState.dailyPlanHolder.update {
            // copy is given its values by position: answered words, all words, then distinct roots
            // of each. Example: core roots [a, a, b] count as 2.
            it.copy(learned.size, core.size, learned.mapNotNull { w -> w.primaryRoot }.distinct().size, core.mapNotNull { w -> w.primaryRoot }.distinct().size)
        }
        // Items are taken in orderIndex order, and the first one with a root wins.
        uiState.update { it.copy(todayFirstPrimaryRoot = plan.sortedBy { w -> w.orderIndex }.firstNotNullOfOrNull { w -> w.primaryRoot }) }
    }

    private companion object {
        /**
         * The charge for one non-VIP study session.
         */
        const val STUDY_ENERGY_COST = 5
        /**
         * Used when the day's new-word total is not positive.
         */
        const val DEFAULT_WORDS_PER_DAY = 20
    }
}
