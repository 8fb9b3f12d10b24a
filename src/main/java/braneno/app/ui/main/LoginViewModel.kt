/*
 * Holds the login screen's state and turns user actions into validated login or send-code
 * requests. Phone and code edits are cleaned by normalizePhone or digit filtering and then go to
 * both _uiState and the key-value drafts, so the screen can restore them on the next launch. login
 * and sendCode clean the phone again, check the inputs and hand off to loginWithCode or
 * sendCodeRequest. handleLoginSuccess clears the drafts, records the user, syncs the profile and
 * routes to onboarding or home through one-shot effects. The two reconcile methods rebuild
 * per-level progress counters and word positions from the progress repository.
 */
package braneno.app.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiError
import app.common.AuthSuccess
import app.common.AuthRepository
import app.common.LoginData
import app.common.ProgressRepository
import app.common.UserRepository
import app.common.WordRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.model.AdResult
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.fu.app.data.local.keyvalue.OnboardingStatusChecker
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.repository.impl.WordStartupPreloader
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.DailyPlanRolloverUseCase
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.domain.usecase.UserProfileStateHydrator
import braneno.app.domain.usecase.UserProgressSyncManager
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.ads.app.platform.PlatformCallbackSink
import braneno.fu.app.ui.main.launchPostLoginPushBind
import braneno.fu.app.ui.main.loginWithCode
import braneno.fu.app.ui.main.loginWithWechatFlow
import braneno.fu.app.ui.main.launchPostLoginWarmup
import braneno.fu.app.ui.main.sendCodeRequest

/**
 * Most dependencies are internal rather than private, so that module-level functions such as
 * loginWithCode and launchPostLoginWarmup, which take this view model as receiver, can reach them.
 */
class LoginViewModel internal constructor(
    internal val authRepository: AuthRepository,
    internal val appState: AppStateHolder,
    internal val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    internal val wordStartupImpl: WordStartupPreloader,
    private val userRepository: UserRepository,
    private val wordRepository: WordRepository,
    private val progressRepository: ProgressRepository,
    private val wordPositionStore: SharedWordPositionStore,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val userProfileStateHydrator: UserProfileStateHydrator,
    private val onboardingStateStore: OnboardingStatusChecker,
    internal val userProgressSyncManager: UserProgressSyncManager,
    private val progressSyncTaskScheduler: ProgressSyncTaskScheduler,
    progressSyncCursorStore: ProgressStore,
    internal val wechatAuthProvider: PlatformCallbackSink,
    internal val pushRegistrationCoordinator: AndroidPushRegistrationCoordinator,
    internal val appKVManager: SharedAppKVManager,
    private val appScope: CoroutineScope,
) : ViewModel() {
    /**
     * The initial state is restored from the saved drafts. For example, a stored phone of "+86 139
     * 1234 5678" becomes the digits "8613912345678", which normalizePhone cuts to "13912345678".
     * The code keeps only digits, at most 6 of them.
     */
    internal val _uiState =
        MutableStateFlow(
            LoginUiState(
                phone = normalizePhone(appKVManager.getString("login_draft_phone")),
                code = appKVManager.getString("login_draft_code").filter { it.isDigit() }.take(6),
                isAgreed = appKVManager.isSignedInOrConsented(),
                loadingMessage = "登录中…",
                isLoading = false, phoneError = "", codeError = "", codeSent = false, countdown = 0,
                isCodeSending = false, isWechatBindMode = false, wechatBindToken = "",
            ),
        )

    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * This shared flow has no replay, so an effect emitted while nothing collects is lost, and
     * emit suspends until the current collectors receive it.
     */
    internal val effectChannel = MutableSharedFlow<LoginEffect>()
    val effect: SharedFlow<LoginEffect> = effectChannel.asSharedFlow()
    /**
     * Only cancelled here, in onCleared.
     */
    internal var loginJob: Job? = null

    /**
     * Each edit clears the old phone error and rewrites both draft keys, pairing the new phone
     * with the current code.
     */
    fun onPhoneChanged(phone: String) {
        val cleaned = normalizePhone(phone).take(11)
        _uiState.update { it.copy(phone = cleaned, phoneError = "") }
        saveDraft(cleaned, _uiState.value.code)
    }

    /**
     * For example, "12a34567" is cleaned to "123456". Any earlier code error is cleared.
     */
    fun onCodeChanged(code: String) {
        val cleaned = code.filter { it.isDigit() }.take(6)
        _uiState.update { it.copy(code = cleaned, codeError = "") }
        saveDraft(_uiState.value.phone, cleaned)
    }

    /**
     * Cleans both values again, so whatever the caller passes is stored in the same form the
     * initial state reads back.
     */
    fun saveDraft(
        phone: String,
        code: String,
    ) {
        appKVManager.setString("login_draft_phone", normalizePhone(phone).take(11))
        appKVManager.setString("login_draft_code", code.filter { it.isDigit() }.take(6))
    }

    /**
     * The checks run in a fixed order: phone blank, phone pattern, code blank, code format, then
     * consent. The first failure sets its error or effect and returns, so only one message shows
     * at a time. A cleaned phone is written back to the state and the drafts before validation.
     */
    fun login() {
        val normalizedPhone = normalizePhone(_uiState.value.phone)
        if (normalizedPhone != _uiState.value.phone) {
            _uiState.update { it.copy(phone = normalizedPhone) }
            saveDraft(normalizedPhone, _uiState.value.code)
        }
        val code = _uiState.value.code.trim()

        if (normalizedPhone.isBlank()) {
            _uiState.update { it.copy(phoneError = "请输入手机号") }
            return
        }
        if (!PATTERN_MOBILE.matches(normalizedPhone)) {
            _uiState.update { it.copy(phoneError = "请输入正确的手机号") }
            return
        }
        if (code.isBlank()) {
            _uiState.update { it.copy(codeError = "请输入验证码") }
            return
        }
        // Only 4 or 6 digits are accepted; for example, a 5-digit code is rejected here.
        if (!code.all { it.isDigit() } || (code.length != 4 && code.length != 6)) {
            _uiState.update { it.copy(codeError = "验证码需为4位或6位数字") }
            return
        }
        // Missing consent sets no field error. It emits ShowPrivacyDialog inside a coroutine,
        // because emit suspends.
        if (!_uiState.value.isAgreed) {
            viewModelScope.launch {
                effectChannel.emit(LoginEffect.ShowPrivacyDialog)
            }
            return
        }

        loginWithCode(normalizedPhone, code)
    }

    /**
     * Same phone checks as login, but failures also show a toast through showPhoneError. Neither
     * the code nor consent is checked before the request is launched.
     */
    fun sendCode() {
        val normalizedPhone = normalizePhone(_uiState.value.phone)
        if (normalizedPhone != _uiState.value.phone) {
            _uiState.update { it.copy(phone = normalizedPhone) }
            saveDraft(normalizedPhone, _uiState.value.code)
        }
        if (normalizedPhone.isBlank()) {
            showPhoneError("请输入手机号")
            return
        }
        if (!PATTERN_MOBILE.matches(normalizedPhone)) {
            showPhoneError("请输入正确的手机号")
            return
        }

        viewModelScope.launch { sendCodeRequest(normalizedPhone) }
    }

    fun loginWithWechat() {
        viewModelScope.launch { loginWithWechatFlow() }
    }

    /**
     * Both true and false are persisted before the state is updated.
     */
    fun setPrivacyConsentAccepted(isAgreed: Boolean) {
        appKVManager.putBoolean("privacyConsentAccepted", isAgreed)
        _uiState.update { it.copy(isAgreed = isAgreed) }
    }

    private fun showPhoneError(message: String) {
        _uiState.update { it.copy(phoneError = message) }
        viewModelScope.launch {
            effectChannel.emit(LoginEffect.ShowToast(message))
        }
    }

    /**
     * The drafts are removed and the user id is stored in both the session and the user repository
     * before the profile sync. These stay in place even when the sync returns ApiError.
     */
    internal suspend fun handleLoginSuccess(loginData: LoginData) {
        appKVManager.removeString("login_draft_phone")
        appKVManager.removeString("login_draft_code")
        appState.sessionHolder.update { it.copy(userId = loginData.userId) }
        userRepository.setCurrentUserId(loginData.userId)

        _uiState.update { it.copy(loadingMessage = "同步用户资料…") }
        when (val result = authRepository.syncUserProfile()) {
            is AuthSuccess -> {
                val profile = result.data
                // A missing currentBookId is passed on as an empty string, which later sends the
                // user to onboarding.
                val bookId = org.slf4j.helpers.i_2.O(profile.currentBookId ?: "")
                launchPostLoginPushBind()
                // persistSnapshot is false because each branch below saves the snapshot itself
                // before changing the app state.
                userProfileStateHydrator.apply(
                    userId = profile.userId,
                    nickname = profile.nickname.orEmpty(),
                    level = profile.level,
                    isVip = profile.isVip,
                    vipExpireTime = profile.vipExpireTime,
                    energyCount = profile.energyCount,
                    consecutiveDays = profile.consecutiveDays,
                    validStudyDays = profile.validStudyDays,
                    lifetimeWords = profile.lifetimeWords,
                    bookId = bookId,
                    persistSnapshot = false,
                )

                val userId = loginData.userId
                // New users and users without a selected book go through onboarding first
                if (loginData.isNewUser || bookId.isBlank()) {
                    // This path returns before onboarding is marked complete and before periodic
                    // sync and warmup are scheduled, so none of these happen for new users or
                    // users without a book.
                    appStatePersistenceCoordinator.saveSnapshot(coil3.network.g.M(), userId)
                    appState.setState(AdResult.ONBOARDING)
                    _uiState.update { it.copy(isLoading = false) }
                    effectChannel.emit(LoginEffect.NavigateToOnboarding)
                    return
                }

                // Returning users with a book: onboarding is marked complete, the current book is
                // set, periodic sync is scheduled and warmup starts, all before the snapshot and
                // the switch to MAIN.
                onboardingStateStore.markOnboardingCompleted(userId)
                userRepository.updateCurrentBook(userId, bookId)
                progressSyncTaskScheduler.schedulePeriodic(userId, bookId)
                launchPostLoginWarmup(userId, bookId)

                appStatePersistenceCoordinator.saveSnapshot(coil3.network.g.M(), userId)
                appState.setState(AdResult.MAIN)
                _uiState.update { it.copy(isLoading = false) }
                // NavigateToHome is emitted before LoginCompleted, so collectors see them in that
                // order.
                effectChannel.emit(LoginEffect.NavigateToHome)
                effectChannel.emit(LoginEffect.LoginCompleted)
            }
            is ApiError -> {
                // Only the loading flag is reset; the API message is shown as a toast.
                _uiState.update { it.copy(isLoading = false) }
                effectChannel.emit(LoginEffect.ShowToast(result.message))
            }
        }
    }

    /**
     * Note the argument order: getLearnedCountByLevel takes the level first, while
     * getMasteredCountByLevel takes it last. Levels 0, 1 and 2 map to basic, core and extension.
     */
    internal suspend fun reconcileAppStateProgressFromProgress(
        userId: String,
        bookId: String,
    ) {
        val normalizedBookId = org.slf4j.helpers.i_2.O(bookId)
        // A book id that is blank after normalization makes this a no-op.
        if (normalizedBookId.isBlank()) return

        val learnedLevel0 = progressRepository.getLearnedCountByLevel(0, userId, normalizedBookId)
        val learnedLevel1 = progressRepository.getLearnedCountByLevel(1, userId, normalizedBookId)
        val learnedLevel2 = progressRepository.getLearnedCountByLevel(2, userId, normalizedBookId)
        val masteredLevel0 = progressRepository.getMasteredCountByLevel(userId, normalizedBookId, 0)
        val masteredLevel1 = progressRepository.getMasteredCountByLevel(userId, normalizedBookId, 1)
        val masteredLevel2 = progressRepository.getMasteredCountByLevel(userId, normalizedBookId, 2)
        // For example, learned counts of 10, 20 and 5 give a learnedTotal of 35.
        val learnedTotal = learnedLevel0 + learnedLevel1 + learnedLevel2
        val masteredTotal = masteredLevel0 + masteredLevel1 + masteredLevel2

        val bookInfo = wordRepository.bookCatalogStore.getBookById(normalizedBookId)
        if (bookInfo == null) {
            // Keep the current book details and only switch the book id
            val currentName = appState.currentBookName.value
            // The current total from createBookTotalView is kept, and only the id changes.
            appState.setBookProgress(appState.createBookTotalView().value, normalizedBookId, currentName)
        } else {
            appState.setBookProgress(bookInfo.totalWords, normalizedBookId, bookInfo.name)
        }

        // The counts are passed in the order level 1, level 0, level 2.
        appState.setProgressCounts(learnedLevel1, learnedLevel0, learnedLevel2)
        // Per-level mastered counts are floored at 0; the total below is the raw sum.
        appState.progressHolder.update {
            it.copy(
                basicMasteredCount = masteredLevel0.coerceAtLeast(0),
                coreMasteredCount = masteredLevel1.coerceAtLeast(0),
                extensionMasteredCount = masteredLevel2.coerceAtLeast(0),
            )
        }
        appState.setCoreProgress(masteredTotal)
        // The progress total never shrinks here: with a current total of 50 and a learnedTotal of
        // 35, it stays 50.
        appState.setProgressTotal(maxOf(appState.createProgressTotalView().value, learnedTotal))
    }

    /**
     * Sets each level's saved word position to that level's learned count, using the same
     * level-first query as the app-state reconcile.
     */
    internal suspend fun reconcileWordPositionsFromProgress(
        userId: String,
        bookId: String,
    ) {
        val normalizedBookId = org.slf4j.helpers.i_2.O(bookId)
        if (normalizedBookId.isBlank()) return

        val level0 = progressRepository.getLearnedCountByLevel(0, userId, normalizedBookId)
        val level1 = progressRepository.getLearnedCountByLevel(1, userId, normalizedBookId)
        val level2 = progressRepository.getLearnedCountByLevel(2, userId, normalizedBookId)
        wordPositionStore.saveWordPosition(0, level0, userId, normalizedBookId)
        wordPositionStore.saveWordPosition(1, level1, userId, normalizedBookId)
        wordPositionStore.saveWordPosition(2, level2, userId, normalizedBookId)
    }

    override fun onCleared() {
        // Coroutines started in viewModelScope are cancelled by the ViewModel itself; loginJob is
        // cancelled explicitly.
        loginJob?.cancel()
        super.onCleared()
    }

    private companion object {
        /**
         * Matches exactly 11 digits: a 1, then 3 to 9, then nine more digits.
         */
        private val PATTERN_MOBILE = Regex("^1[3-9]\\d{9}$")

        /**
         * Strips everything but digits. A 13-digit value starting with "86" loses that prefix, so
         * "8613912345678" becomes "13912345678". Any other value longer than 11 digits keeps its
         * first 11. Shorter values are returned unchanged, and a value with no digits becomes
         * empty.
         */
        private fun normalizePhone(value: String): String {
            val digits = value.filter { it.isDigit() }
            return when {
                digits.length == 13 && digits.startsWith("86") -> digits.substring(2)
                digits.length > 11 -> digits.take(11)
                else -> digits
            }
        }
    }
}
