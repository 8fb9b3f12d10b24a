package app.common

import app.remote.dto.RewardAdClaimRequest
import app.remote.dto.UpdateUserProfileRequest
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    val authStateFlow: StateFlow<AuthStateValue>

    suspend fun sendSmsCode(phone: String): AuthResult

    suspend fun loginByPhone(phone: String, smsCode: String): AuthResult

    suspend fun loginByWechat(code: String): AuthResult

    suspend fun registerWechatWithPhone(wechatBindToken: String, phone: String, smsCode: String): AuthResult

    suspend fun logout(): AuthResult

    suspend fun syncCurrentBook(bookId: String): AuthResult

    suspend fun resetBookProgress(bookId: String): AuthResult

    suspend fun createRewardAdSession(): AuthResult

    suspend fun claimRewardAd(request: RewardAdClaimRequest): AuthResult

    suspend fun getRewardAdStatus(): AuthResult

    suspend fun consumeEnergy(amount: Int, reason: String): AuthResult

    suspend fun syncUserProfile(): AuthResult

    suspend fun syncUserProfileFields(request: UpdateUserProfileRequest): AuthResult

    suspend fun uploadAvatar(fileName: String, mimeType: String, bytes: ByteArray): AuthResult

    suspend fun registerPushDevice(deviceToken: String, platform: String, channel: String, appVersion: String): AuthResult

    suspend fun unregisterPushDevice(deviceToken: String): AuthResult

    suspend fun onAuthErrorCode(code: Int)

    suspend fun clearLocalSession(currentUserId: String)
}
