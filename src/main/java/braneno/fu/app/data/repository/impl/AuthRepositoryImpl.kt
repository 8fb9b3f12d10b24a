/*
 * Implements the app's authentication repository on top of a Ktor auth API. Each public operation
 * sends one request (logout sends up to two) and turns the response into an AuthSuccess or an
 * ApiError. On success it writes the results into the token store, the profile DAO, the key-value
 * managers and the in-memory app state. Every login funnels through persistLogin, which stores the
 * token pair, merges the server profile through persistRemoteProfile and sets the shared authState
 * flow to SIGNED_IN. Teardown funnels through clearLocalSession, reached from logout, from an
 * Unauthorized failure in refreshToken or syncUserProfile, and from onAuthErrorCode for any code
 * in EXPIRE_CODES. Server rejections become code 5000 with a cleaned message, and thrown
 * exceptions become code -1.
 */
package braneno.fu.app.data.repository.impl

import co.touchlab.kermit.Logger
import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthResult
import app.common.AuthStateValue
import app.common.AuthSuccess
import app.common.EnergyQuota
import app.common.LoginData
import app.common.ResetBookProgressResult
import app.common.RewardAdClaimRequest
import app.common.RewardAdClaimResult
import app.common.RewardAdSessionData
import app.common.SendSmsCodeData
import app.common.SwitchBookResult
import app.common.UpdateUserProfileRequest
import app.model.UserProfile
import app.common.WechatLoginData
import errors.toFailureInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import app.logging.Logger2
import app.model.DefaultTask
import org.slf4j.helpers.i_2
import app.remote.dto.ConsumeEnergyRequest
import app.remote.dto.LoginData as LoginResponseData
import app.remote.dto.LogoutRequest
import app.remote.dto.PhoneLoginRequest
import app.remote.dto.RefreshTokenRequest
import app.remote.dto.RegisterPushDeviceRequest
import app.remote.dto.ResetBookProgressRequest
import app.remote.dto.RewardAdClaimRequest as RewardAdClaimBody
import app.remote.dto.SendSmsCodeRequest
import app.remote.dto.UnregisterPushDeviceRequest
import app.remote.dto.UpdateBookRequest
import app.remote.dto.UpdateUserProfileRequest as UpdateUserProfileBody
import app.remote.dto.UserProfileDto
import app.remote.dto.WechatLoginRequest
import app.remote.dto.WechatRegisterRequest
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.app.data.local.db.dao.AppStateSnapshotDao
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.local.keyvalue.ContentSessionKeyManager
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.TokenManager
import braneno.fu.app.data.local.queue.WriteQueue
import braneno.app.data.remote.api.ApiClient
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorAvatarUploadApi
import braneno.fu.app.data.remote.interceptor.RequestInterceptor
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.domain.config.AppConfig2
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.domain.usecase.UserProfileStateHydrator
import braneno.ads.app.platform.AndroidPlatformScheduler
import braneno.fu.app.util.network.NetworkFailureKind

/**
 * Two key-value managers are used side by side: appKVManager directly, and
 * tokenManager.appKVManager, which most methods read for the current user id. In every public
 * network method only the API call sits inside runCatching. Work done in the onSuccess branch,
 * such as persisting, runs outside it, so an exception thrown there reaches the caller instead of
 * becoming an ApiError.
 */
class AuthRepositoryImpl internal constructor(
    private val authApi: KtorAuthApi,
    private val avatarUploadApi: ApiClient,
    private val tokenManager: TokenManager,
    private val userProfileDao: UserProfileDao,
    private val userWordProgressDao: UserWordProgressDao,
    private val dailyStudyWordDao: DailyStudyWordDao,
    private val dailyReviewWordDao: DailyReviewWordDao,
    private val pendingProgressQueue: WriteQueue,
    private val appState: AppStateHolder,
    private val appKVManager: SharedAppKVManager,
    private val appStateSnapshotDao: AppStateSnapshotDao,
    private val userProfileStateHydrator: UserProfileStateHydrator,
    private val progressSyncTaskScheduler: ProgressSyncTaskScheduler,
    private val progressSyncCursorStore: ProgressStore,
    private val contentSessionKeyManager: ContentSessionKeyManager,
) : AuthRepository, RequestInterceptor {
    /**
     * Only refreshToken takes this lock. Logins, logout and clearLocalSession called from
     * elsewhere do not wait on it, so they can run while a refresh is in flight.
     */
    private val mutex = Mutex()
    /**
     * The initial value comes from the stored tokens at construction, so a cold start with saved
     * credentials reports SIGNED_IN before any network call. After that, only refreshToken,
     * persistLogin and clearLocalSession write this flow.
     */
    private val authState = MutableStateFlow(
        if (tokenManager.isLoggedIn()) {
            AuthStateValue.SIGNED_IN
        } else {
            AuthStateValue.SIGNED_OUT
        }
    )
    /**
     * This is the read-only view handed to observers. Because it is a StateFlow, writing the value
     * it already holds emits nothing new, so repeated SIGNED_OUT writes during teardown are seen
     * once.
     */
    override val authStateFlow: StateFlow<AuthStateValue> = authState.asStateFlow()

    /**
     * A response with isSuccess false becomes ApiError 5000 carrying the server message or the
     * fallback text. A successful response whose data is null still succeeds; only the wording of
     * the message changes.
     */
    override suspend fun sendSmsCode(phone: String): AuthResult<SendSmsCodeData> {
        return runCatching {
            authApi.sendSmsCode(SendSmsCodeRequest(phone = phone))
        }.fold(
            onSuccess = { response ->
                if (response.isSuccess) {
                    // If expireSeconds is 300, the number 300 is embedded in the longer message. A
                    // missing field selects the shorter message, which has no validity time.
                    val expireSeconds = response.data?.expireSeconds
                    AuthSuccess(
                        SendSmsCodeData(
                            message = if (expireSeconds != null) {
                                "验证码已发送，$expireSeconds 秒内有效"
                            } else {
                                "验证码已发送"
                            }
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("验证码发送失败"))
                }
            },
            onFailure = { error ->
                Logger.e("sendSmsCode failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * This sends the phone number, the SMS code and the stored device id. Success needs both the
     * success flag and non-null data, because persistLogin needs the token pair and the profile
     * inside that data.
     */
    override suspend fun loginByPhone(phone: String, smsCode: String): AuthResult<LoginData> {
        return runCatching {
            authApi.loginByPhone(
                PhoneLoginRequest(
                    phone = phone,
                    code = smsCode,
                    deviceId = tokenManager.getDeviceId(),
                )
            )
        }.fold(
            onSuccess = { response ->
                val loginData = response.data
                if (response.isSuccess && loginData != null) {
                    // This runs before AuthSuccess is built, so by the time the caller sees
                    // success the tokens, the local profile row and the SIGNED_IN state are
                    // already stored.
                    persistLogin(loginData)
                    AuthSuccess(
                        LoginData(
                            userId = loginData.userProfile.userId,
                            accessToken = loginData.accessToken,
                            refreshToken = loginData.refreshToken,
                            isNewUser = loginData.isNewUser,
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("手机号登录失败"))
                }
            },
            onFailure = { error ->
                Logger.e("loginByPhone failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * This can return AuthSuccess for an unfinished account. The result may carry needBindPhone
     * and a wechatBindToken, which the caller passes to registerWechatWithPhone. The nested
     * loginData is non-null only when a full login was persisted here.
     */
    override suspend fun loginByWechat(code: String): AuthResult<WechatLoginData> {
        return runCatching {
            authApi.loginByWechat(
                WechatLoginRequest(
                    wechatCode = code,
                    deviceId = tokenManager.getDeviceId(),
                )
            )
        }.fold(
            onSuccess = { response ->
                val data = response.data
                if (response.isSuccess && data != null) {
                    val wechatData = data
                    val userProfile = wechatData.userProfile
                    // Only a complete token pair with a profile counts as a finished login.
                    val loginResponse = if (
                        userProfile == null ||
                        wechatData.accessToken.isBlank() ||
                        wechatData.refreshToken.isBlank()
                    ) {
                        // With a missing profile or a blank token, nothing is stored and the auth
                        // state keeps whatever value it had.
                        null
                    } else {
                        // The fields are repacked into the same response type the phone login
                        // returns, so persistLogin and the LoginData mapping can be shared.
                        LoginResponseData(
                            accessToken = wechatData.accessToken,
                            refreshToken = wechatData.refreshToken,
                            accessTokenExpireAt = wechatData.accessTokenExpireAt,
                            refreshTokenExpireAt = wechatData.refreshTokenExpireAt,
                            isNewUser = wechatData.isNewUser,
                            userProfile = userProfile,
                        )
                    }

                    if (loginResponse != null) {
                        persistLogin(loginResponse)
                    }

                    val wechatLoginData = loginResponse?.let {
                        LoginData(
                            userId = it.userProfile.userId,
                            accessToken = it.accessToken,
                            refreshToken = it.refreshToken,
                            isNewUser = it.isNewUser,
                        )
                    }

                    // needBindPhone, the bind token and expireSeconds are forwarded as received in
                    // both cases, whether or not a login was persisted.
                    AuthSuccess(
                        WechatLoginData(
                            needBindPhone = wechatData.needBindPhone,
                            wechatBindToken = wechatData.wechatBindToken,
                            expireSeconds = wechatData.expireSeconds,
                            loginData = wechatLoginData,
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("微信登录失败"))
                }
            },
            onFailure = { error ->
                Logger.e("loginByWechat failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Completes the bind flow that loginByWechat started. It takes the bind token from that result
     * plus a phone number and SMS code. On success it persists the session exactly as loginByPhone
     * does.
     */
    override suspend fun registerWechatWithPhone(
        wechatBindToken: String,
        phone: String,
        smsCode: String,
    ): AuthResult<LoginData> {
        return runCatching {
            authApi.registerWechat(
                WechatRegisterRequest(
                    wechatBindToken = wechatBindToken,
                    phone = phone,
                    smsCode = smsCode,
                    deviceId = tokenManager.getDeviceId(),
                )
            )
        }.fold(
            onSuccess = { response ->
                val loginData = response.data
                if (response.isSuccess && loginData != null) {
                    persistLogin(loginData)
                    AuthSuccess(
                        LoginData(
                            userId = loginData.userProfile.userId,
                            accessToken = loginData.accessToken,
                            refreshToken = loginData.refreshToken,
                            isNewUser = loginData.isNewUser,
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("绑定手机号失败"))
                }
            },
            onFailure = { error ->
                Logger.e("registerWechatWithPhone failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Returns true when a usable access token exists afterwards. A quick expiry check outside the
     * lock marks SIGNED_OUT without touching any stored data. Inside the lock, a non-forced call
     * returns early if the access token is still valid, so callers queued behind a refresh reuse
     * its result instead of sending another. Setting force to true skips only that validity check.
     */
    override suspend fun refreshToken(force: Boolean): Boolean {
        if (tokenManager.isRefreshTokenExpired()) {
            // Only the flow changes on this path. Tokens, tables and caches are left as they are,
            // and no request is sent.
            authState.value = AuthStateValue.SIGNED_OUT
            return false
        }
        return mutex.withLock {
            // A refresh refused while this caller waited has already cleared the session: no second one.
            if (tokenManager.isRefreshTokenExpired()) return@withLock false
            if (!force && tokenManager.isAccessTokenValid()) {
                return@withLock true
            }
            runCatching {
                // A missing refresh token is sent as an empty string; the request is not skipped.
                val response = authApi.refreshToken(
                    RefreshTokenRequest(
                        refreshToken = tokenManager.getRefreshToken().orEmpty(),
                        deviceId = tokenManager.getDeviceId(),
                    )
                )
                val tokenData = response.data
                if (response.isSuccess && tokenData != null) {
                    // The user id is taken from the key-value store rather than from the response,
                    // so the stored user stays the same across a refresh.
                    tokenManager.saveTokens(
                        accessToken = tokenData.accessToken,
                        refreshToken = tokenData.refreshToken,
                        accessTokenExpireAt = tokenData.accessTokenExpireAt,
                        refreshTokenExpireAt = tokenData.refreshTokenExpireAt,
                        userId = tokenManager.appKVManager.userId,
                    )
                    authState.value = AuthStateValue.SIGNED_IN
                    true
                } else {
                    // A rejected refresh clears the session only when its code is in EXPIRE_CODES.
                    // Any other code just makes the method return false, with the tokens kept.
                    onAuthErrorCode(response.code)
                    false
                }
            }.onFailure { error ->
                Logger.e("refreshToken failed", error, "AuthRepository")
                // A thrown error clears the session only when it is classified as Unauthorized.
                // Timeouts and other network failures keep the tokens and return false.
                if (error.toFailureInfo().kind == NetworkFailureKind.Unauthorized) {
                    clearLocalSession(tokenManager.appKVManager.userId.orEmpty())
                }
            }.getOrDefault(false)
        }
    }

    /**
     * Both server calls share one runCatching, so if unregistering the push device throws, the
     * logout request is never sent. Any failure is only logged. The local session is cleared
     * regardless, and AuthSuccess is returned whenever clearLocalSession completes.
     */
    override suspend fun logout(): AuthResult<Unit> {
        // The user id and the push token are captured before the local session is cleared below,
        // because clearLocalSession resets key-value data.
        val currentUserId = tokenManager.appKVManager.userId.orEmpty()
        val pushDeviceToken = appKVManager.getPushDeviceToken()
        runCatching {
            if (pushDeviceToken.isNotBlank()) {
                authApi.unregisterPushDevice(
                    UnregisterPushDeviceRequest(deviceToken = pushDeviceToken)
                )
            }
            // The server logout is skipped when no refresh token is stored, for example after an
            // earlier clear.
            val currentRefreshToken = tokenManager.getRefreshToken().orEmpty()
            if (currentRefreshToken.isNotBlank()) {
                authApi.logout(
                    LogoutRequest(
                        deviceId = tokenManager.getDeviceId(),
                        refreshToken = currentRefreshToken,
                    )
                )
            }
        }.onFailure { error ->
            Logger.w("logout request failed: ${error.message}", null, "AuthRepository")
        }
        clearLocalSession(currentUserId)
        return AuthSuccess(Unit)
    }

    /**
     * Everything written locally uses the book id the server returns, not the requested one. The
     * key-value current book, the progress generation and reset time for that book, and the cached
     * profile row are all updated.
     */
    override suspend fun syncCurrentBook(bookId: String): AuthResult<SwitchBookResult> {
        return runCatching {
            authApi.updateCurrentBook(UpdateBookRequest(currentBookId = bookId))
        }.fold(
            onSuccess = { response ->
                val data = response.data
                if (response.isSuccess && data != null) {
                    appKVManager.currentBookId = data.currentBookId
                    persistProgressGeneration(
                        bookId = data.currentBookId,
                        generation = data.progressGeneration,
                        resetAt = data.progressResetAt,
                    )
                    // If no cached profile row exists for the user, nothing is inserted here. The
                    // book change then reaches the table only through a later profile write. An
                    // existing row gets the new book as both exam type and book, the server's
                    // remaining switch count, lifetimeWords 0 and lastSyncTime 0.
                    val currentUserId = tokenManager.appKVManager.userId.orEmpty()
                    userProfileDao.getByUserId(currentUserId)?.let { cached ->
                        userProfileDao.insert(
                            cached.copy(
                                currentExamType = data.currentBookId,
                                currentBookId = data.currentBookId,
                                bookSwitchRemaining = data.bookSwitchRemaining,
                                lifetimeWords = 0,
                                lastSyncTime = 0L,
                                updatedAt = nowEpochMillis(),
                            )
                        )
                    }
                    AuthSuccess(
                        SwitchBookResult(
                            currentBookId = data.currentBookId,
                            previousBookId = data.previousBookId,
                            bookSwitchRemaining = data.bookSwitchRemaining,
                            switchLimit = data.switchLimit,
                            clearedProgressCount = data.clearedProgressCount,
                            clearedLeaderboardCount = data.clearedLeaderboardCount,
                            progressGeneration = data.progressGeneration,
                            progressResetAt = data.progressResetAt,
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("同步当前词书失败"))
                }
            },
            onFailure = { error ->
                Logger.e("syncCurrentBook failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Unlike syncCurrentBook, this only records the new generation and reset time for the book.
     * The cached profile and the key-value current book stay unchanged.
     */
    override suspend fun resetBookProgress(bookId: String): AuthResult<ResetBookProgressResult> {
        return runCatching {
            authApi.resetBookProgress(ResetBookProgressRequest(bookId = bookId))
        }.fold(
            onSuccess = { response ->
                val data = response.data
                if (response.isSuccess && data != null) {
                    // persistProgressGeneration ignores values of zero or less, so a response that
                    // omits them keeps the stored cursor values.
                    persistProgressGeneration(
                        bookId = data.bookId,
                        generation = data.progressGeneration,
                        resetAt = data.progressResetAt,
                    )
                    AuthSuccess(
                        ResetBookProgressResult(
                            bookId = data.bookId,
                            clearedProgressCount = data.clearedProgressCount,
                            clearedArchiveCount = data.clearedArchiveCount,
                            clearedLeaderboardCount = data.clearedLeaderboardCount,
                            progressGeneration = data.progressGeneration,
                            progressResetAt = data.progressResetAt,
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("重新学习失败"))
                }
            },
            onFailure = { error ->
                Logger.e("resetBookProgress failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Maps the session and quota fields and writes nothing locally. The sessionId returned here is
     * what claimRewardAd later sends back inside its request.
     */
    override suspend fun createRewardAdSession(): AuthResult<RewardAdSessionData> {
        return runCatching {
            authApi.createRewardAdSession()
        }.fold(
            onSuccess = { response ->
                val data = response.data
                if (response.isSuccess && data != null) {
                    AuthSuccess(
                        RewardAdSessionData(
                            sessionId = data.sessionId,
                            rewardEnergy = data.rewardEnergy,
                            dailyLimit = data.dailyLimit,
                            watchedDailyCount = data.watchedDailyCount,
                            remainingDailyCount = data.remainingDailyCount,
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("创建激励广告会话失败"))
                }
            },
            onFailure = { error ->
                Logger.e("createRewardAdSession failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Every field of the request is forwarded unchanged, including the idempotency key, so
     * retrying with the same key sends an identical body. On success the server's current energy
     * replaces the local count in both the profile table and the app state.
     */
    override suspend fun claimRewardAd(request: RewardAdClaimRequest): AuthResult<RewardAdClaimResult> {
        return runCatching {
            authApi.claimRewardAd(
                RewardAdClaimBody(
                    sessionId = request.sessionId,
                    placementId = request.placementId,
                    adUnitId = request.adUnitId,
                    network = request.network,
                    impressionId = request.impressionId,
                    transactionId = request.transactionId,
                    watchedAt = request.watchedAt,
                    idempotencyKey = request.idempotencyKey,
                )
            )
        }.fold(
            onSuccess = { response ->
                val data = response.data
                if (response.isSuccess && data != null) {
                    val result = RewardAdClaimResult(data.grantedEnergy, data.currentEnergy)
                    val currentUserId = tokenManager.appKVManager.userId
                    // Without a user id only the in-memory energy changes, and the stored profile
                    // keeps its old count.
                    if (currentUserId != null) {
                        userProfileDao.updateEnergy(currentUserId, result.totalEnergy, nowEpochMillis())
                    }
                    appState.setEnergyCount(result.totalEnergy)
                    AuthSuccess(result)
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("领取广告奖励失败"))
                }
            },
            onFailure = { error ->
                Logger.e("claimRewardAd failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * A read-only status query: the server fields are passed positionally into EnergyQuota, and
     * nothing is cached.
     */
    override suspend fun getRewardAdStatus(): AuthResult<EnergyQuota> {
        return runCatching {
            authApi.getRewardAdStatus()
        }.fold(
            onSuccess = { response ->
                val data = response.data
                if (response.isSuccess && data != null) {
                    AuthSuccess(
                        EnergyQuota(
                            data.rewardEnergy,
                            data.dailyLimit,
                            data.watchedDailyCount,
                            data.remainingDailyCount,
                            data.canWatch,
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("获取广告奖励状态失败"))
                }
            },
            onFailure = { error ->
                Logger.e("getRewardAdStatus failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Success requires currentEnergy in the response. A success flag with a missing value still
     * returns ApiError 5000. The returned Int is the balance the server reports after spending,
     * not the amount spent.
     */
    override suspend fun consumeEnergy(amount: Int, reason: String): AuthResult<Int> {
        return runCatching {
            authApi.consumeEnergy(ConsumeEnergyRequest(amount = amount, reason = reason))
        }.fold(
            onSuccess = { response ->
                val data = response.data
                val currentEnergy = data?.currentEnergy
                if (response.isSuccess && currentEnergy != null) {
                    val userId = tokenManager.appKVManager.userId
                    if (userId != null) {
                        userProfileDao.updateEnergy(userId, currentEnergy, nowEpochMillis())
                    }
                    appState.setEnergyCount(currentEnergy)
                    AuthSuccess(currentEnergy)
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("扣减能量失败"))
                }
            },
            onFailure = { error ->
                Logger.e("consumeEnergy failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Like refreshToken, this can sign the user out. A non-success code goes through
     * onAuthErrorCode, and a thrown Unauthorized error clears the session directly.
     */
    override suspend fun syncUserProfile(): AuthResult<UserProfile> {
        return runCatching {
            authApi.getUserProfile()
        }.fold(
            onSuccess = { response ->
                if (!response.isSuccess) {
                    // This runs before the data check, so an expiry code both clears the session
                    // and still returns ApiError 5000 to the caller.
                    onAuthErrorCode(response.code)
                }
                val profile = response.data
                if (response.isSuccess && profile != null) {
                    Logger2.info(
                        "AuthRepository",
                        "syncUserProfile success userId=${profile.userId} book=${profile.currentBookId.orEmpty()} generation=${profile.progressGeneration} resetAt=${profile.progressResetAt}"
                    )
                    // The DTO is stored first, then mapped again into the returned UserProfile, so
                    // the two can differ. The returned goals are not raised to 1, phone and book
                    // fields stay nullable, and a null threshold becomes 6 without consulting the
                    // cached row.
                    persistRemoteProfile(profile)
                    // One timestamp serves as both lastSyncTime and updatedAt in the result. It is
                    // taken after persistence, so it can be slightly later than the stored row's
                    // values.
                    val syncedAt = nowEpochMillis()
                    AuthSuccess(
                        UserProfile(
                            userId = profile.userId,
                            nickname = profile.nickname,
                            avatarUrl = AppConfig2.normalizePath(profile.avatarUrl),
                            phone = profile.phone,
                            level = profile.level,
                            isVip = profile.isVip,
                            dailyNewWordsGoal = profile.dailyNewWordsGoal,
                            dailyReviewWordsGoal = profile.dailyReviewWordsGoal,
                            wordsPerGroup = profile.wordsPerGroup,
                            autoMarkEasyThreshold = profile.autoMarkMasteredThreshold ?: 6,
                            vipExpireTime = profile.vipExpireTime,
                            vipType = profile.vipType,
                            energyCount = profile.energyCount,
                            validStudyDays = profile.validStudyDays,
                            consecutiveDays = profile.consecutiveDays,
                            maxConsecutiveDays = profile.maxConsecutiveDays,
                            lifetimeWords = profile.lifetimeWords,
                            bookSwitchRemaining = profile.bookSwitchRemaining,
                            currentExamType = profile.currentExamType,
                            currentBookId = profile.currentBookId,
                            lastSyncTime = syncedAt,
                            updatedAt = syncedAt,
                            progressGeneration = profile.progressGeneration,
                            progressResetAt = profile.progressResetAt,
                        )
                    )
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("同步用户信息失败"))
                }
            },
            onFailure = { error ->
                Logger.e("syncUserProfile failed", error, "AuthRepository")
                val failureInfo = error.toFailureInfo()
                if (failureInfo.kind == NetworkFailureKind.Unauthorized) {
                    clearLocalSession(tokenManager.appKVManager.userId.orEmpty())
                }
                ApiError(code = -1, message = failureInfo.message)
            }
        )
    }

    /**
     * Only the editable fields are sent, and autoMarkEasyThreshold goes out under the server's
     * autoMarkMasteredThreshold name. Local state changes only if the response echoes a profile; a
     * success without data updates nothing here.
     */
    override suspend fun syncUserProfileFields(request: UpdateUserProfileRequest): AuthResult<Unit> {
        return runCatching {
            authApi.updateUserProfile(
                UpdateUserProfileBody(
                    nickname = request.nickname,
                    currentBookId = request.currentBookId,
                    currentExamType = request.currentExamType,
                    dailyNewWordsGoal = request.dailyNewWordsGoal,
                    dailyReviewWordsGoal = request.dailyReviewWordsGoal,
                    autoMarkMasteredThreshold = request.autoMarkEasyThreshold,
                    validStudyDays = request.validStudyDays,
                    consecutiveDays = request.consecutiveDays,
                    maxConsecutiveDays = request.maxConsecutiveDays,
                    lifetimeWords = request.lifetimeWords,
                )
            )
        }.fold(
            onSuccess = { response ->
                if (response.isSuccess) {
                    val profile = response.data
                    if (profile != null) {
                        persistRemoteProfile(profile)
                    }
                    AuthSuccess(Unit)
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("更新用户资料失败"))
                }
            },
            onFailure = { error ->
                Logger.e("syncUserProfileFields failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Empty bytes are rejected before any network call. On success the profile stores the
     * normalized path, while the caller gets that path resolved against a fixed static base. A
     * success response whose normalized path is blank is treated as a failure.
     */
    override suspend fun uploadAvatar(
        fileName: String,
        mimeType: String,
        bytes: ByteArray,
    ): AuthResult<String> {
        // The log records the file name, mime type, byte count and user id, not the file contents.
        Logger2.info(
            "AuthRepository",
            "uploadAvatar requested fileName=$fileName mimeType=$mimeType bytes=${bytes.size} userId=${tokenManager.appKVManager.userId.orEmpty()}"
        )
        if (bytes.isEmpty()) {
            Logger2.warn("uploadAvatar rejected: empty file")
            return ApiError(code = 5000, message = "头像文件为空")
        }
        return runCatching {
            (avatarUploadApi as KtorAvatarUploadApi).uploadAvatar(
                fileName = fileName,
                mimeType = mimeType,
                bytes = bytes,
            )
        }.fold(
            onSuccess = { response ->
                val rawAvatarUrl = response.data?.avatarUrl.orEmpty()
                val avatarUrl = AppConfig2.normalizePath(rawAvatarUrl)
                Logger2.info(
                    "AuthRepository",
                    "uploadAvatar response code=${response.code} message=${response.message} avatarUrl=$rawAvatarUrl storedAvatarUrl=$avatarUrl"
                )
                if (response.isSuccess && avatarUrl.isNotBlank()) {
                    val currentUserId = tokenManager.appKVManager.userId.orEmpty()
                    if (currentUserId.isBlank()) {
                        Logger2.warn("uploadAvatar success but local userId is blank")
                        // No profile row is written without a user id, but the caller still
                        // receives the resolved URL.
                        AuthSuccess(AppConfig2.resolveUrl(avatarUrl, "https://www.studyapp.example/static"))
                    } else {
                        val updatedAt = nowEpochMillis()
                        val existingProfile = userProfileDao.getByUserId(currentUserId)
                        // If no row exists, a minimal one is created with an empty nickname and
                        // default values for the other fields. The stored value is the normalized
                        // path, the same form persistRemoteProfile stores from DTOs.
                        userProfileDao.insert(
                            existingProfile?.copy(
                                avatarUrl = avatarUrl,
                                updatedAt = updatedAt,
                            ) ?: UserProfileEntity(
                                userId = currentUserId,
                                nickname = "",
                                avatarUrl = avatarUrl,
                                updatedAt = updatedAt,
                            )
                        )
                        Logger2.info(
                            "AuthRepository",
                            "uploadAvatar persisted local profile userId=$currentUserId avatarUrl=$avatarUrl updatedAt=$updatedAt"
                        )
                        AuthSuccess(AppConfig2.resolveUrl(avatarUrl, "https://www.studyapp.example/static"))
                    }
                } else {
                    // This branch covers both a server rejection and a success response whose
                    // avatar path normalizes to blank.
                    ApiError(code = 5000, message = response.resolveErrorMessage("头像上传失败"))
                }
            },
            onFailure = { error ->
                Logger.e("uploadAvatar failed before valid response", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * The token is trimmed, and a blank one returns ApiError without sending a request. Platform,
     * channel and app version are sent as given. This method stores nothing; logout later
     * unregisters whatever token it reads from appKVManager.
     */
    override suspend fun registerPushDevice(
        deviceToken: String,
        platform: String,
        channel: String,
        appVersion: String,
    ): AuthResult<Unit> {
        val normalizedToken = deviceToken.trim()
        if (normalizedToken.isBlank()) {
            return ApiError(code = 5000, message = "推送设备标识为空")
        }
        return runCatching {
            authApi.registerPushDevice(
                RegisterPushDeviceRequest(
                    deviceToken = normalizedToken,
                    platform = platform,
                    channel = channel,
                    appVersion = appVersion,
                )
            )
        }.fold(
            onSuccess = { response ->
                if (response.isSuccess) {
                    AuthSuccess(Unit)
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("推送设备登记失败"))
                }
            },
            onFailure = { error ->
                Logger.e("registerPushDevice failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * A blank token counts as nothing to unregister and returns success without a request. This is
     * the reverse of registerPushDevice, which treats a blank token as an error.
     */
    override suspend fun unregisterPushDevice(deviceToken: String): AuthResult<Unit> {
        val normalizedToken = deviceToken.trim()
        if (normalizedToken.isBlank()) {
            return AuthSuccess(Unit)
        }
        return runCatching {
            authApi.unregisterPushDevice(UnregisterPushDeviceRequest(deviceToken = normalizedToken))
        }.fold(
            onSuccess = { response ->
                if (response.isSuccess) {
                    AuthSuccess(Unit)
                } else {
                    ApiError(code = 5000, message = response.resolveErrorMessage("推送设备解绑失败"))
                }
            },
            onFailure = { error ->
                Logger.e("unregisterPushDevice failed", error, "AuthRepository")
                ApiError(code = -1, message = error.toFailureInfo().message)
            }
        )
    }

    /**
     * Called by refreshToken and syncUserProfile, and also reachable from outside. Codes outside
     * EXPIRE_CODES do nothing, including the 5000 and -1 values this class puts into its own
     * ApiErrors.
     */
    override suspend fun onAuthErrorCode(code: Int) {
        if (code in EXPIRE_CODES) {
            clearLocalSession(tokenManager.appKVManager.userId.orEmpty())
        }
    }

    /**
     * Reads the token store directly instead of authStateFlow.
     */
    override fun hasStoredCredentials(): Boolean = tokenManager.isLoggedIn()

    /**
     * The current book is resolved first because later steps wipe the stores it comes from.
     * Pending progress writes are then dropped and both named sync jobs cancelled before the
     * cursors are reset. With a blank user id, memory and key-value state are still cleared but
     * the per-user tables are left alone.
     */
    override suspend fun clearLocalSession(currentUserId: String) {
        // The cached profile row is consulted only when the key-value book is blank. For example,
        // a key-value value of "" with a cached row book of "B1" gives "B1".
        val normalizedCurrentBookId = appKVManager.currentBookId.ifBlank {
            userProfileDao.getByUserId(currentUserId)?.currentBookId.orEmpty()
        }
        pendingProgressQueue.clearPending()
        val scheduler = progressSyncTaskScheduler.platformScheduler as AndroidPlatformScheduler
        scheduler.cancelWork("user_progress_sync_once")
        scheduler.cancelWork("user_progress_sync_periodic")
        // The cursor reset needs both ids. setInitialSyncDone below runs even when either id is
        // blank, with the blank value used as its key.
        if (currentUserId.isNotBlank() && normalizedCurrentBookId.isNotBlank()) {
            progressSyncCursorStore.resetProgress(
                userId = currentUserId,
                bookId = normalizedCurrentBookId,
            )
        }
        progressSyncCursorStore.setInitialSyncDone(
            userId = currentUserId,
            bookId = normalizedCurrentBookId,
            done = false,
        )
        tokenManager.appKVManager.clearAuthTokens()
        // Drops the cached content key and zeroes its expiry, so no key from this session stays in
        // memory.
        contentSessionKeyManager.cachedKey = null
        contentSessionKeyManager.expiresAtMillis = 0L
        appKVManager.resetUserData()
        // In-memory app state is reset before the flow switches to SIGNED_OUT, so observers
        // reacting to that emission already see cleared state.
        appState.setState(DefaultTask)
        appState.setVisible(false)
        appState.setRefreshing(false)
        appState.resetAll()
        if (currentUserId.isBlank()) {
            authState.value = AuthStateValue.SIGNED_OUT
            return
        }
        // Each delete is wrapped on its own, so a failing table is skipped silently, the remaining
        // tables are still cleared, and SIGNED_OUT is still set.
        runCatching { appStateSnapshotDao.deleteByUserId(currentUserId) }
        runCatching { userProfileDao.deleteByUserId(currentUserId) }
        runCatching { userWordProgressDao.deleteByUserId(currentUserId) }
        runCatching { dailyStudyWordDao.deleteByUserId(currentUserId) }
        runCatching { dailyReviewWordDao.deleteByUserId(currentUserId) }
        authState.value = AuthStateValue.SIGNED_OUT
    }

    /**
     * Tokens are saved first. The profile comes next and also writes the user id and other
     * key-value fields. SIGNED_IN is set last, so observers see the state change only after the
     * stored data is in place.
     */
    private suspend fun persistLogin(loginData: LoginResponseData) {
        tokenManager.saveTokens(
            accessToken = loginData.accessToken,
            refreshToken = loginData.refreshToken,
            accessTokenExpireAt = loginData.accessTokenExpireAt,
            refreshTokenExpireAt = loginData.refreshTokenExpireAt,
            userId = loginData.userProfile.userId,
        )
        persistRemoteProfile(loginData.userProfile)
        authState.value = AuthStateValue.SIGNED_IN
    }

    /**
     * Writes per-user, per-book cursor values. Zero or negative values count as absent and leave
     * the stored value alone. For example, generation 3 with resetAt 0 writes only the generation.
     */
    private suspend fun persistProgressGeneration(
        bookId: String,
        generation: Long,
        resetAt: Long,
    ) {
        // With no signed-in user id the method returns without writing, so calls made after a
        // session clear are no-ops.
        val currentUserId = tokenManager.appKVManager.userId.orEmpty()
        // Falls back to the trimmed id when normalization yields a blank value.
        val normalizedBookId = i_2.O(bookId).ifBlank { bookId.trim() }
        if (currentUserId.isBlank() || normalizedBookId.isBlank()) {
            return
        }
        if (generation > 0L) {
            progressSyncCursorStore.setProgressGeneration(
                value = generation,
                userId = currentUserId,
                bookId = normalizedBookId,
            )
        }
        if (resetAt > 0L) {
            progressSyncCursorStore.setProgressResetAt(
                value = resetAt,
                userId = currentUserId,
                bookId = normalizedBookId,
            )
        }
    }

    /**
     * Builds a full row from the DTO and falls back to the cached row only for a null exam type,
     * book or threshold. Afterwards it passes the DTO to the state hydrator and mirrors the user
     * id, level, energy, VIP flag, member expiry and current book into key-value storage.
     */
    private suspend fun persistRemoteProfile(profile: UserProfileDto) {
        val existing = userProfileDao.getByUserId(profile.userId)
        val persistedAt = nowEpochMillis()
        // The exam type falls back to the server book before the cached row. If the DTO exam type
        // is null and its book is "B1", the result is "B1". If both are null and no row is cached,
        // the result is an empty string. Goals and group size below are raised to at least 1, so 0
        // becomes 1.
        val entity = UserProfileEntity(
            userId = profile.userId,
            nickname = profile.nickname,
            avatarUrl = AppConfig2.normalizePath(profile.avatarUrl),
            level = profile.level,
            currentExamType = profile.currentExamType ?: profile.currentBookId ?: existing?.currentExamType.orEmpty(),
            currentBookId = profile.currentBookId ?: existing?.currentBookId.orEmpty(),
            dailyNewWordsGoal = profile.dailyNewWordsGoal.coerceAtLeast(1),
            dailyReviewWordsGoal = profile.dailyReviewWordsGoal.coerceAtLeast(1),
            wordsPerGroup = profile.wordsPerGroup.coerceAtLeast(1),
            autoMarkMasteredThreshold = profile.autoMarkMasteredThreshold ?: existing?.autoMarkMasteredThreshold ?: 6,
            phone = profile.phone.orEmpty(),
            isVip = profile.isVip,
            vipExpireTime = profile.vipExpireTime,
            vipType = profile.vipType,
            energyCount = profile.energyCount,
            validStudyDays = profile.validStudyDays,
            consecutiveDays = profile.consecutiveDays,
            maxConsecutiveDays = profile.maxConsecutiveDays,
            lifetimeWords = profile.lifetimeWords,
            bookSwitchRemaining = profile.bookSwitchRemaining,
            lastSyncTime = persistedAt,
            updatedAt = persistedAt,
        )
        // The row is rebuilt entirely from the DTO, so a locally stored avatar path is replaced by
        // the server's normalized path.
        userProfileDao.insert(entity)
        userProfileStateHydrator.applyProfileDto(profile)
        appKVManager.userId = profile.userId
        // The key-value level is raised to at least 1, while the entity above keeps the raw server
        // level.
        appKVManager.appStore.putInt("userLevel", profile.level.coerceAtLeast(1))
        appKVManager.energyCount = profile.energyCount
        appKVManager.appStore.putBoolean("isVip", profile.isVip)
        val vipExpireTime = profile.vipExpireTime
        // A null expiry removes the key instead of storing a placeholder, so readers see it as
        // absent.
        if (vipExpireTime == null) {
            appKVManager.appStore.remove("memberExpire")
        } else {
            appKVManager.appStore.putLong("memberExpire", vipExpireTime)
        }
        // A null or blank server book leaves the key-value current book unchanged, unlike the
        // entity above, which falls back to the cached row.
        profile.currentBookId
            ?.takeIf { it.isNotBlank() }
            ?.let { appKVManager.currentBookId = it }
    }

    companion object {
        /**
         * These are the codes onAuthErrorCode treats as a dead session. Adding a code here makes
         * refreshToken and syncUserProfile clear all local data when the server returns it.
         */
        val EXPIRE_CODES: Set<Int> = setOf(1006, 1007, 1008, 1010, 1016, 1020)
    }

    /**
     * Wall-clock milliseconds from kotlinx-datetime. Every timestamp this class writes comes from
     * this method.
     */
    private fun nowEpochMillis(): Long = Clock.System.now().toEpochMilliseconds()

    /**
     * Chooses the user-facing text for a failed response. A missing or blank message gives the
     * caller's fallback. "success" in any letter case also gives the fallback, since it says
     * nothing about the failure. A message containing "no rows in result set" becomes a fixed
     * not-found text. Any other message is returned trimmed, so " Token expired " becomes "Token
     * expired".
     */
    private fun app.remote.dto.ApiResponse<*>.resolveErrorMessage(fallback: String): String {
        val normalizedMessage = message?.trim().orEmpty()
        if (normalizedMessage.isBlank()) {
            return fallback
        }

        val lowerMessage = normalizedMessage.lowercase()
        return when {
            "sql: no rows in result set" in lowerMessage -> "数据不存在或已失效"
            "no rows in result set" in lowerMessage -> "数据不存在或已失效"
            lowerMessage == "success" -> fallback
            else -> normalizedMessage
        }
    }
}
