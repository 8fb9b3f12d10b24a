/*
 * The app's account and server calls: phone and WeChat sign-in, current-book sync and reset,
 * reward-ad energy, profile sync and avatar upload, and push-device registration. Each call except
 * the last three returns an AuthResult, which is AuthSuccess with its data or an error result, so
 * callers branch on its type. authStateFlow gives observers the current sign-in state.
 */
package app.common

import app.model.UserProfile
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    val authStateFlow: StateFlow<AuthStateValue>

    suspend fun sendSmsCode(phone: String): AuthResult<SendSmsCodeData>

    suspend fun loginByPhone(phone: String, smsCode: String): AuthResult<LoginData>

    suspend fun loginByWechat(code: String): AuthResult<WechatLoginData>

    suspend fun registerWechatWithPhone(wechatBindToken: String, phone: String, smsCode: String): AuthResult<LoginData>

    suspend fun logout(): AuthResult<Unit>

    suspend fun syncCurrentBook(bookId: String): AuthResult<SwitchBookResult>

    suspend fun resetBookProgress(bookId: String): AuthResult<ResetBookProgressResult>

    suspend fun createRewardAdSession(): AuthResult<RewardAdSessionData>

    suspend fun claimRewardAd(request: RewardAdClaimRequest): AuthResult<RewardAdClaimResult>

    suspend fun getRewardAdStatus(): AuthResult<EnergyQuota>

    suspend fun consumeEnergy(amount: Int, reason: String): AuthResult<Int>

    suspend fun syncUserProfile(): AuthResult<UserProfile>

    suspend fun syncUserProfileFields(request: UpdateUserProfileRequest): AuthResult<Unit>

    suspend fun uploadAvatar(fileName: String, mimeType: String, bytes: ByteArray): AuthResult<String>

    suspend fun registerPushDevice(deviceToken: String, platform: String, channel: String, appVersion: String): AuthResult<Unit>

    suspend fun unregisterPushDevice(deviceToken: String): AuthResult<Unit>

    /**
     * Takes the error code of a failed call and returns nothing.
     */
    suspend fun onAuthErrorCode(code: Int)

    /**
     * Takes the user id whose session is cleared on this device.
     */
    suspend fun clearLocalSession(currentUserId: String)

    /** A user id with an unexpired refresh token is stored on this device. */
    fun hasStoredCredentials(): Boolean
}
