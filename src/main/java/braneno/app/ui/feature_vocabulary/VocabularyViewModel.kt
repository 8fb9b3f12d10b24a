/*
 * Backs the vocabulary base screen. It merges book, session and progress state from
 * AppStateHolder, local DAO counts and the user profile into one VocabularyEntryUiState, and turns
 * user actions into suspend calls that report back through one-shot ShowToast events. The init
 * block starts every collector in viewModelScope, so each subscription lives exactly as long as
 * the ViewModel. Entering a word list takes two steps: prepareListEntry records pendingMode and
 * pendingEnergyCost, then confirmPreparedEntry spends the energy, or rewardEnergyFromAd tops it up
 * first; both read that shared pending pair. Reset, book switch and goal saving each set a busy
 * flag in the state and clear it in a finally block.
 */
package braneno.app.ui.feature_vocabulary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import org.slf4j.helpers.i_2
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.app.domain.usecase.UserProfileSyncManager
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.data.state.BookState
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.app.domain.usecase.DailyPlanRolloverUseCase
import braneno.app.domain.usecase.ResetVocabularyProgressUseCase
import braneno.app.domain.usecase.BookSwitchUseCase
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.ApiError
import app.common.UpdateUserProfileRequest
import braneno.app.domain.usecase.BookSwitchSuccess
import braneno.app.domain.usecase.EnergyGrantSuccess
import braneno.app.domain.usecase.AdRewardIncomplete
import braneno.app.domain.usecase.FailedState
import braneno.app.domain.usecase.BookNotFound
import braneno.app.domain.usecase.FailureResult
import braneno.app.domain.usecase.NetworkErrorResult
import braneno.app.domain.usecase.BookCleanupFailed

/**
 * 词汇基地页 ViewModel
 */
class VocabularyViewModel(
    internal val appState: AppStateHolder,
    private val appSessionStateResolver: AppSessionStateResolver,

    private val bookCatalogStore: ProgressSyncDao,
    private val userProfileDao: UserProfileDao,
    internal val userWordProgressDao: UserWordProgressDao,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val rewardedAdUseCase: RewardedAdUseCase,
    private val authRepository: AuthRepository,
    private val userProfileSyncManager: UserProfileSyncManager,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    private val resetVocabularyProgressUseCase: ResetVocabularyProgressUseCase,
    private val bookSwitchUseCase: BookSwitchUseCase
) : ViewModel() {

    /**
     * Initial state shown before any collector emits; the flows started in init overwrite most
     * fields. dailyReviewGoal uses the same rule as the later fallbacks: 30 clamps to 30, doubled
     * gives 60, which stays inside 20..100.
     */
    private val _uiState = MutableStateFlow(
        VocabularyEntryUiState(
            energy = 0,
            isVip = false,
            favoriteCount = 0,
            dailyGoal = 30,
            dailyReviewGoal = (30.coerceIn(20, 100) * 2).coerceIn(20, 100),
            validStudyDays = 0,
            isSavingPlan = false,
            isSwitchingBook = false,
            isResettingProgress = false,
            bookSwitchRemaining = 2,
            bookSwitchLimit = 2,
            currentBookId = "",
            currentBookName = "",
            totalWords = 0,
            coreLearnedWords = 0,
            coreTotalWords = 0,
            coreMasteredWords = 0,
            corePendingReviewWords = 0,
            extensionTotalWords = 0,
            extensionLearnedWords = 0,
            basicLearnedWords = 0,
            basicTotalWords = 0,
            allBooks = emptyList()
        )
    )
    /**
     * Read-only view for the UI; every write goes through _uiState.update, so several collectors
     * can merge their own fields without replacing each other's.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * With default settings (no replay, no buffer) emit returns at once and drops the toast when
     * nobody collects; otherwise it suspends the calling action until every collector has received
     * it.
     */
    private val _eventFlow = MutableSharedFlow<ShowToast>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Mode chosen by the last successful prepareListEntry; null means nothing is pending, which
     * confirmPreparedEntry and rewardEnergyFromAd both treat as nothing to do.
     */
    private var pendingMode: WordDetailMode? = null

    /**
     * Cost of the pending entry, already set to 0 for VIP users and negative inputs; it only
     * matters while pendingMode is set.
     */
    private var pendingEnergyCost: Int = 0

    init {
        // Any change in the book, session or progress view re-resolves the book id and loads its
        // catalog counts into appState; the combined values are discarded, because only the
        // trigger matters.
        combine(
            appState.createBookView(),
            appState.createSessionView(),
            appState.createProgressView()
        ) { _, _, _ -> }
            .onEach {
                val bookId = appSessionStateResolver.resolveBookId()
                hydrateCurrentBookStats(bookId)
            }
            .launchIn(viewModelScope)

        // 登录用户变化后重新拉取切换词书配额
        appState.createSessionView()
            .filter { !it.isNullOrBlank() }
            .onEach { refreshBookSwitchQuotaInternal() }
            .launchIn(viewModelScope)

        combine(
            appState.sessionHolder.state,
            appState.bookHolder.state,
            appState.progressHolder.state
        ) { session, book, progress -> Triple(session, book, progress) }
            .onEach { (session, book, progress) ->
                val coreTotal = book.coreWordCount.coerceAtLeast(0)
                // Clamping here keeps a bad stored value from inflating the pending-review figure
                // below: 40 learned with mastered -5 would otherwise give 45 instead of 40.
                val coreMastered = progress.coreMasteredCount.coerceAtLeast(0)
                // Example of the pending figure: 40 learned and 55 mastered gives max(40 - 55, 0)
                // = 0.
                _uiState.update {
                    it.copy(
                        energy = session.energyCount,
                        isVip = session.isVip,
                        currentBookId = book.bookId,
                        currentBookName = book.bookName,
                        totalWords = book.totalWords,
                        coreLearnedWords = progress.coreWordsLearned,
                        coreTotalWords = coreTotal,
                        coreMasteredWords = coreMastered,
                        // Active core words are derived from the already clamped counts.
                        corePendingReviewWords = (progress.coreWordsLearned - coreMastered).coerceAtLeast(0),
                        basicTotalWords = book.basicWordCount,
                        basicLearnedWords = progress.basicWordsLearned,
                        extensionTotalWords = book.extensionWordCount,
                        extensionLearnedWords = progress.extensionWordsLearned
                    )
                }
            }
            .launchIn(viewModelScope)

        // Starts the DAO and profile subscriptions that follow the current user and book.
        observeSessionBoundFlows()

        // One-time load of the book catalog for allBooks.
        loadVocabularyBooks()

        // Initial quota fetch; the session collector above also refetches it whenever a non-blank
        // session appears.
        refreshBookSwitchQuota()
    }

    /**
     * 随当前会话（用户 / 词书）切换，重新订阅本地统计数据。
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeSessionBoundFlows() {
        // transformLatest cancels the previous DAO subscription whenever the user or book changes,
        // so stats from an earlier session cannot overwrite the current one.
        val sessionContext = combine(
            appState.createSessionView(),
            appState.createBookView()
        ) { _, _ -> appSessionStateResolver.resolveSession() }
        // Writes freshly observed learned counts through appState setters and writes the mastered
        // counts straight into progressHolder's mutable state.
        sessionContext
            .transformLatest { VocabularyViewModelObserveSessionBoundFlows2(this@VocabularyViewModel)(this, it) }
            .onEach { counts ->
                appState.setProgressCounts(counts.coreLearned, counts.basicLearned, counts.extensionLearned)
                // Negative mastered counts are clamped to 0; the totals land last in appState.
                appState.progressHolder.mutableState.update {
                    it.copy(
                        basicMasteredCount = counts.basicMastered.coerceAtLeast(0),
                        coreMasteredCount = counts.coreMastered.coerceAtLeast(0),
                        extensionMasteredCount = counts.extensionMastered.coerceAtLeast(0)
                    )
                }
                appState.setProgressTotal(counts.totalLearned)
                appState.setCoreProgress(counts.totalMastered)
            }
            .launchIn(viewModelScope)

        // sessionContext is a cold flow, so this second collection runs its own combine and
        // resolveSession call and restarts independently of the progress chain.
        sessionContext
            .transformLatest { VocabularyViewModelObserveSessionBoundFlows1(this@VocabularyViewModel)(this, it) }
            .onEach { count ->
                _uiState.update { it.copy(favoriteCount = count) }
            }
            .launchIn(viewModelScope)

        // Follows the profile row of the current user; flatMapLatest swaps the DAO query each time
        // the session view emits, and a missing user id becomes an empty string.
        appState.createSessionView()
            .map { appSessionStateResolver.resolveUserId().orEmpty() }
            .flatMapLatest { userId ->
                userProfileDao.observeByUserId(userId)
            }
            .onEach { profile ->
                val dailyGoal = profile?.dailyNewWordsGoal?.coerceIn(20, 100)
                    ?: appState.createDailyPlanView().value.coerceIn(20, 100)
                // The review fallback doubles the new-word goal and then clamps it: a goal of 70
                // gives 140, clamped to 100, while 20 gives 40.
                val dailyReviewGoal = profile?.dailyReviewWordsGoal?.coerceIn(20, 100)
                    ?: (dailyGoal * 2).coerceIn(20, 100)
                // Skips the write when the clamped appState target already equals the profile
                // goal.
                if (dailyGoal != appState.createDailyPlanView().value.coerceIn(20, 100)) {
                    appState.setDailyTarget(dailyGoal)
                }
                // A null profile keeps the current energy, VIP flag and study days but resets
                // bookSwitchRemaining to 2, the same as the initial state.
                _uiState.update {
                    it.copy(
                        energy = profile?.energyCount ?: it.energy,
                        isVip = profile?.isVip ?: it.isVip,
                        dailyGoal = dailyGoal,
                        dailyReviewGoal = dailyReviewGoal,
                        validStudyDays = profile?.validStudyDays ?: it.validStudyDays,
                        bookSwitchRemaining = profile?.bookSwitchRemaining ?: 2
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the whole catalog on the IO dispatcher and maps each row to BookState; within this
     * class it runs only once, from init.
     */
    private fun loadVocabularyBooks() {
        viewModelScope.launch {
            val books = withContext(Dispatchers.IO) {
                bookCatalogStore.getAllBooks().map {
                    BookState(it.bookId, it.name, it.totalWords, it.coreWordsCount, it.basicWordsCount, it.extensionWordsCount)
                }
            }
            _uiState.update { it.copy(allBooks = books) }
        }
    }

    /**
     * Fire-and-forget wrapper, so init can start the quota fetch without suspending.
     */
    private fun refreshBookSwitchQuota() {
        viewModelScope.launch {
            refreshBookSwitchQuotaInternal()
        }
    }

    /**
     * Syncs the profile from the server and copies only bookSwitchRemaining into the UI state; a
     * blank user skips the call, and an ApiError leaves the old quota in place.
     */
    internal suspend fun refreshBookSwitchQuotaInternal() {
        val userId = appSessionStateResolver.resolveUserId().orEmpty()
        if (userId.isBlank()) return // 未登录不查询配额

        when (val syncResult = authRepository.syncUserProfile()) {
            is AuthSuccess -> {
                val profile = syncResult.data
                _uiState.update {
                    it.copy(bookSwitchRemaining = profile.bookSwitchRemaining)
                }
            }
            is ApiError -> {
                // 请求失败时不更新配额
            }
        }
    }

    /**
     * 根据当前会话补齐已选词书关联的统计字段。
     */
    private suspend fun hydrateCurrentBookStats(rawBookId: String) {
        // The trimmed, uppercased id is both the catalog lookup key and the id stored in appState;
        // for example " cet4 " becomes "CET4".
        val bookId = rawBookId.trim().uppercase()
        if (bookId.isBlank()) return

        val book = withContext(Dispatchers.IO) { bookCatalogStore.getBookById(bookId) }
        // The name falls back first to the name already on screen and then to the id itself, so a
        // book missing from the catalog still gets a label.
        val bookName = book?.name
            ?: _uiState.value.currentBookName.takeIf { it.isNotBlank() }
            ?: bookId

        // Missing or non-positive counts become 0, so appState gets no negative totals from here.
        val totalWords = book?.totalWords?.takeIf { it > 0 } ?: 0
        val basicTotal = book?.basicWordsCount?.takeIf { it > 0 } ?: 0
        val coreTotal = book?.coreWordsCount?.takeIf { it > 0 } ?: 0
        val extensionTotal = book?.extensionWordsCount?.takeIf { it > 0 } ?: 0

        appState.setBookCounts(
            totalWordsCount = totalWords,
            basicWordCount = basicTotal,
            bookId = bookId,
            coreCount = coreTotal,
            extensionWordCount = extensionTotal,
            bookName = bookName
        )
    }

    /**
     * Any server error counts as non-VIP, so a failed sync makes a VIP user pay the energy cost
     * instead of entering for free.
     */
    private suspend fun resolveServerVipEntitlement(): Boolean {
        return when (val response = authRepository.syncUserProfile()) {
            is AuthSuccess -> response.data.isVip
            is ApiError -> false
        }
    }

    /**
     * Checks whether a word-list entry is allowed and records it as pending. Returns
     * EnergyCheckSkipped with a toast when the mode, login or book is missing, NeedEnergy when the
     * local balance is short, and otherwise Ready, which carries whether energy will be charged.
     */
    suspend fun prepareListEntry(
        mode: WordDetailMode,
        energyCost: Int
    ): EnergyState {
        // Only BASIC and EXTENSION open a word list; every early exit clears the pending pair, so
        // an older request cannot be confirmed later.
        if (mode != WordDetailMode.BASIC && mode != WordDetailMode.EXTENSION) {
            pendingMode = null
            pendingEnergyCost = 0
            _eventFlow.emit(ShowToast("当前模式不支持进入词表"))
            return EnergyCheckSkipped
        }

        val userId = appSessionStateResolver.resolveUserId().orEmpty()
        if (userId.isBlank()) {
            pendingMode = null
            pendingEnergyCost = 0
            _eventFlow.emit(ShowToast("请先登录"))
            return EnergyCheckSkipped
        }
        val bookName = appSessionStateResolver.resolveBookId().orEmpty()
        if (bookName.isBlank()) {
            pendingMode = null
            pendingEnergyCost = 0
            _eventFlow.emit(ShowToast("请先选择词书"))
            return EnergyCheckSkipped
        }

        pendingMode = mode
        // VIP status comes from the server on each call rather than from appState, so this step
        // suspends on a network request.
        val hasVipPrivilege = resolveServerVipEntitlement()

        // Example: a cost of 5 for a non-VIP user stays 5; VIP status or a negative cost gives 0,
        // which ends in Ready(false) with no charge.
        pendingEnergyCost = if (hasVipPrivilege || energyCost < 0) 0 else energyCost
        if (pendingEnergyCost > 0) {
            // NeedEnergy leaves pendingMode set so an ad reward can fill the gap.
            val currentEnergy = appState.createSessionEnergyView().value

            // The check uses the local energy view only, and the consumeEnergy call in
            // confirmPreparedEntry can still fail.
            if (currentEnergy < pendingEnergyCost) {

                return NeedEnergy(pendingEnergyCost)
            }
        }

        return Ready(pendingEnergyCost > 0)
    }

    /**
     * Completes a prepared entry. Free entries return the mode at once; paid ones call
     * consumeEnergy on the server and store the returned balance. On ApiError the pending pair is
     * kept, so the user can retry or earn energy through an ad.
     */
    suspend fun confirmPreparedEntry(): WordDetailMode? {
        val mode = pendingMode ?: return null
        val energyCost = pendingEnergyCost
        if (energyCost <= 0) {
            pendingMode = null
            pendingEnergyCost = 0
            return mode
        }

        return when (val confirmResult = authRepository.consumeEnergy(energyCost, reason = "study")) {
            is AuthSuccess -> {

                // The returned data is taken as the new balance and saved locally before the
                // pending state is cleared.
                persistEnergyLocal(confirmResult.data)
                pendingMode = null
                pendingEnergyCost = 0
                mode
            }
            is ApiError -> {
                _eventFlow.emit(ShowToast(confirmResult.message))
                null
            }
        }
    }

    /**
     * Maps the pending mode to an ad placement key; with no pending entry it tells the user to
     * start over.
     */
    suspend fun rewardEnergyFromAd(): Boolean {
        val placement = when (pendingMode) {
            WordDetailMode.BASIC -> "vocabulary_basic_entry"
            WordDetailMode.EXTENSION -> "vocabulary_extension_entry"
            else -> {
                _eventFlow.emit(ShowToast("当前操作已失效，请重新开始"))
                return false
            }
        }
        // Passes the pending cost so the result reports whether the entry can now go ahead; the
        // pending state stays set for confirmPreparedEntry.
        return rewardEnergyFromAdInternal(pendingEnergyCost, placement)
    }

    /**
     * Shows a loading toast, runs the rewarded ad and returns true only after a successful grant
     * when the new balance covers requiredEnergy or nothing is required.
     */
    internal suspend fun rewardEnergyFromAdInternal(requiredEnergy: Int, placement: String): Boolean {
        _eventFlow.emit(ShowToast("广告加载中..."))
        return when (val rewardResult = rewardedAdUseCase.rewardEnergy(placementKey = placement)) {
            is EnergyGrantSuccess -> {
                persistEnergyLocal(rewardResult.currentEnergy)
                // Example: with 5 required and a balance of 3 after the reward, enoughEnergy is
                // false and the toast says the balance is still short; a requirement of 0 is
                // always enough.
                val enoughEnergy = requiredEnergy <= 0 || rewardResult.currentEnergy >= requiredEnergy
                _eventFlow.emit(
                    ShowToast(
                        when {
                            rewardResult.grantedEnergy > 0 && enoughEnergy ->
                                "已补充 ${rewardResult.grantedEnergy} 点能量"
                            // A grant of zero or less is shown as the reward having arrived, even
                            // when the balance is still short.
                            rewardResult.grantedEnergy <= 0 -> "奖励已到账"
                            else -> "已补充 ${rewardResult.grantedEnergy} 点能量，当前仍不足"
                        }
                    )
                )
                enoughEnergy
            }
            AdRewardIncomplete -> {
                _eventFlow.emit(ShowToast("广告未完整观看，暂未获得奖励"))
                false
            }

            is FailedState -> {
                _eventFlow.emit(ShowToast(rewardResult.message))
                false
            }
        }
    }

    private suspend fun persistEnergyLocalWithDao(userId: String, energy: Int) {
        userProfileDao.updateEnergy(userId, energy, Clock.System.now().toEpochMilliseconds())
    }

    /**
     * Clamps negatives to 0 and updates appState first, so the UI shows the balance even when
     * signed out; the profile row is written on IO with a fresh timestamp only for a signed-in
     * user.
     */
    private suspend fun persistEnergyLocal(currentEnergy: Int) {
        val safeEnergy = currentEnergy.coerceAtLeast(0)
        val userId = appSessionStateResolver.resolveUserId()

        appState.setEnergyCount(safeEnergy)

        if (userId.isNullOrBlank()) return

        withContext(Dispatchers.IO) {
            persistEnergyLocalWithDao(userId, safeEnergy)
        }
    }

    /**
     * Builds a new profile row from the current UI and session state; it is called only when
     * updateDailyGoals finds no stored profile.
     */
    private fun createUserProfileEntity(userId: String): UserProfileEntity {
        val currentValue = _uiState.value

        val effectiveGoal = currentValue.dailyGoal.coerceIn(20, 100)
        val bookId = appSessionStateResolver.resolveBookId()
        val username = appState.createSessionRecordView().value ?: ""

        val effectiveReviewGoal = currentValue.dailyReviewGoal
            .coerceIn(20, 100)
            .let { if (it <= 0) (effectiveGoal * 2).coerceIn(20, 100) else it }
        val energyCount = appState.createSessionEnergyView().value
        val level = appState.createSessionLevelView().value
        val streakCount = appState.createSessionDaysView().value

        val isVip = appState.createSessionVipView().value
        val vipExpiryDate = appState.sessionHolder.state.value.vipExpireTime

        val now = Clock.System.now().toEpochMilliseconds()

        val entity = UserProfileEntity(
            userId = userId,
            nickname = username,
            level = level,
            currentBookId = bookId,
            dailyNewWordsGoal = effectiveGoal,
            dailyReviewWordsGoal = effectiveReviewGoal,
            isVip = isVip,
            vipExpireTime = vipExpiryDate,
            energyCount = energyCount,
            consecutiveDays = streakCount,
            updatedAt = now
        )

        return entity
    }

    /**
     * Clears the current book's progress. The server reset runs first, and its progressGeneration
     * and progressResetAt go to the local reset so both sides match; today's plan is then rebuilt
     * with force. Returns false on missing login or book, a server error, a local failure or any
     * exception.
     */
    suspend fun resetCurrentBookProgress(): Boolean {
        val userId = appSessionStateResolver.resolveUserId().orEmpty()
        if (userId.isBlank()) {
            _eventFlow.emit(ShowToast("请先登录"))
            return false
        }

        val bookName = appSessionStateResolver.resolveBookId().orEmpty()
        if (bookName.isBlank()) {
            _eventFlow.emit(ShowToast("请先选择词书"))
            return false
        }
        // 使用 try-finally 确保异常也会解除 loading 状态
        _uiState.update { it.copy(isResettingProgress = true) }

        return try {
            delay(300)

            val serverResult = authRepository.resetBookProgress(bookName)
            when (serverResult) {
                is AuthSuccess -> {
                    val resetInfo = serverResult.data
                    val resetSuccess = resetVocabularyProgressUseCase.resetCurrentBookProgress(
                        userId = userId,
                        bookId = bookName,
                        progressGeneration = resetInfo.progressGeneration,
                        progressResetAt = resetInfo.progressResetAt
                    )
                    // The early return still passes through finally, so isResettingProgress is
                    // cleared.
                    if (!resetSuccess) {
                        _eventFlow.emit(ShowToast("重新学习失败，请稍后重试"))
                        return false
                    }

                    // 学习记录重置成功后，立即重新分配今日学习词汇。
                    dailyPlanRolloverUseCase.refreshForToday(
                        userId = userId,
                        bookId = bookName,
                        force = true
                    )
                    _eventFlow.emit(ShowToast("已清空当前词书全部学习记录，现已重新开始学习"))
                    true
                }
                is ApiError -> {
                    _eventFlow.emit(ShowToast(serverResult.message))
                    false
                }
            }
        } catch (e: Exception) {
            _eventFlow.emit(ShowToast("重新学习失败，请稍后重试"))
            false
        } finally {
            _uiState.update { it.copy(isResettingProgress = false) }
        }
    }

    /**
     * Switches to another book through BookSwitchUseCase. Returns true when the target already is
     * the current book or the switch succeeds, and gives each failure result its own toast.
     */
    suspend fun switchCurrentBook(rawBookId: String): Boolean {
        val userId = appSessionStateResolver.resolveUserId().orEmpty()
        if (userId.isBlank()) {
            _eventFlow.emit(ShowToast("请先登录"))
            return false
        }

        val targetBookId = i_2.O(rawBookId)
        if (targetBookId.isBlank()) {
            _eventFlow.emit(ShowToast("请选择词书"))
            return false
        }

        val currentBookName = appSessionStateResolver.resolveBookId()
        val normalizedCurrentBookId = i_2.O(currentBookName)
        // 规范化结果为空时退回到去除首尾空白的原值再比较
        val currentBookId = if (normalizedCurrentBookId.isBlank()) currentBookName.trim() else normalizedCurrentBookId
        // Choosing the current book again counts as success and never calls switchBook.
        if (targetBookId == currentBookId) {
            _eventFlow.emit(ShowToast("当前已是该词书"))
            return true
        }

        _uiState.update { it.copy(isSwitchingBook = true) }
        try {
            // The target is passed normalised, while the current id is passed exactly as the
            // resolver returned it.
            val result = bookSwitchUseCase.switchBook(userId, targetBookId, currentBookName)

            when (result) {
                is BookSwitchSuccess -> {
                    // Only a successful switch updates the remaining quota and the limit.
                    _uiState.update {
                        it.copy(
                            bookSwitchRemaining = result.bookSwitchRemaining,
                            bookSwitchLimit = result.switchLimit
                        )
                    }
                    _eventFlow.emit(ShowToast("词书已切换，原有学习记录已清空"))
                }
                BookNotFound -> {
                    _eventFlow.emit(ShowToast("未找到该词书"))
                }
                is NetworkErrorResult -> {
                    _eventFlow.emit(ShowToast(result.message))
                }
                is FailureResult -> {
                    _eventFlow.emit(ShowToast("切换词书失败，请稍后重试"))
                }
                BookCleanupFailed -> {
                    _eventFlow.emit(ShowToast("清理词书本地数据失败，请稍后重试"))
                }
            }

            // isSwitchingBook is cleared in finally; with no catch here, exceptions from the use
            // case reach the caller.
            return result is BookSwitchSuccess
        } finally {
            _uiState.update { it.copy(isSwitchingBook = false) }
        }
    }

    /**
     * Saves new daily goals. It clamps both to 20..100, writes the profile locally, then updates
     * appState and its snapshot; the server is only called, and today's plan only rebuilt, when a
     * goal actually changed or no profile existed.
     */
    suspend fun updateDailyGoals(
        newWordsGoal: Int,
        reviewWordsGoal: Int
    ): Boolean {
        // Example: 150 new words becomes 100, and 10 review words becomes 20.
        val normalizedNewGoal = newWordsGoal.coerceIn(20, 100)
        val normalizedReviewGoal = reviewWordsGoal.coerceIn(20, 100)
        val userId = appSessionStateResolver.resolveUserId().orEmpty()
        if (userId.isBlank()) {
            _eventFlow.emit(ShowToast("请先登录"))
            return false
        }

        _uiState.update { it.copy(isSavingPlan = true) }
        try {
            val now = Clock.System.now().toEpochMilliseconds()
            val bookId = appSessionStateResolver.resolveBookId()
            val currentProfile = withContext(Dispatchers.IO) {
                getExistingProfile(userProfileDao, userId)
            }

            val currentNewGoal = (currentProfile?.dailyNewWordsGoal ?: _uiState.value.dailyGoal)
                .coerceIn(20, 100)
            val currentReviewGoal = (currentProfile?.dailyReviewWordsGoal ?: _uiState.value.dailyReviewGoal)
                .coerceIn(20, 100)
            // The comparison is made after clamping, so saving 120 when 100 is stored counts as no
            // change.
            val shouldSync = normalizedNewGoal != currentNewGoal ||
                    normalizedReviewGoal != currentReviewGoal

            // With no stored profile a new row is built from the current state, and that case
            // syncs to the server even when the goals are unchanged.
            val updatedProfile = (currentProfile ?: createUserProfileEntity(userId)).copy(
                dailyNewWordsGoal = normalizedNewGoal,
                dailyReviewWordsGoal = normalizedReviewGoal,
                updatedAt = now
            )
            withContext(Dispatchers.IO) {
                insertUpdatedProfile(userProfileDao, updatedProfile)
            }

            appState.setDailyTarget(normalizedNewGoal)
            // Runs after setDailyTarget, so the new target is already in appState when the
            // snapshot is taken.
            appStatePersistenceCoordinator.saveSnapshotSuspend(userId)
            _uiState.update {
                it.copy(
                    dailyGoal = normalizedNewGoal,
                    dailyReviewGoal = normalizedReviewGoal,
                    validStudyDays = updatedProfile.validStudyDays
                )
            }
            if (shouldSync || currentProfile == null) {

                userProfileSyncManager.syncFields(
                    UpdateUserProfileRequest(
                        dailyNewWordsGoal = normalizedNewGoal,
                        dailyReviewWordsGoal = normalizedReviewGoal
                    )
                )
            }
            // Rebuilding the plan needs a book; with no book only the update toast is shown.
            if (shouldSync && bookId.isNotBlank()) {
                dailyPlanRolloverUseCase.refreshForToday(
                    userId = userId,
                    bookId = bookId,
                    force = true
                )
                _eventFlow.emit(ShowToast("学习计划已更新，今日学习和复习计划已重新生成"))
            } else {
                _eventFlow.emit(ShowToast(if (shouldSync) "学习计划已更新" else "学习计划未变化"))
            }
            return true
        } catch (e: Exception) {
            // A failure in the DAO, snapshot, sync or plan refresh returns false with a generic
            // toast.
            _eventFlow.emit(ShowToast("调整计划失败，请稍后重试"))
            return false
        } finally {
            _uiState.update { it.copy(isSavingPlan = false) }
        }
    }

}
