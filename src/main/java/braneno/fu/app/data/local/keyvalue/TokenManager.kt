/*
 * Stores the device identifier and login tokens through SharedAppKVManager and answers login and
 * expiry questions from them. saveTokens records expiry times in epoch milliseconds, which the
 * checks compare with the system clock, treating a stored 0 as no expiry saved.
 */
package braneno.fu.app.data.local.keyvalue

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.datetime.Clock

class TokenManager(
    val appKVManager: SharedAppKVManager
) {
    @OptIn(ExperimentalUuidApi::class)
    fun getDeviceId(): String {
        // A blank value counts as missing, so a random UUID is created and saved for later calls.
        return appKVManager.getString(DEVICE_ID)
            .takeIf { it.isNotBlank() }
            ?: Uuid.random().toString().also {
                appKVManager.setString(DEVICE_ID, it)
            }
    }

    fun getRefreshToken(): String? {
        return appKVManager.getSecureString(REFRESH_TOKEN)?.takeIf { it.isNotBlank() }
    }

    fun isLoggedIn(): Boolean {
        // Only the presence of the access token is checked here, not its expiry.
        return !appKVManager.userId.isNullOrEmpty() &&
                !appKVManager.accessToken.isNullOrEmpty() &&
                !getRefreshToken().isNullOrEmpty() &&
                !isRefreshTokenExpired()
    }

    fun isRefreshTokenExpired(): Boolean {
        val expire = appKVManager.getSecureLong(REFRESH_TOKEN_EXPIRE, 0L)
        // A stored 0 means no expiry was saved, so it counts as expired. For example, expire 1000
        // at now 1000 is already expired.
        return expire == 0L || Clock.System.now().toEpochMilliseconds() >= expire
    }

    fun isAccessTokenValid(): Boolean{
        val expire = appKVManager.getSecureLong(ACCESS_TOKEN_EXPIRE, 0L)
        return if(expire !=0L) {
            Clock.System.now().toEpochMilliseconds() < expire
        }else{
            !true
        }
    }

    fun saveTokens(
        accessTokenExpireAt: Long,
        accessToken:String,
        refreshToken:String,
        refreshTokenExpireAt: Long,
        userId:String?
    ){
        appKVManager.setSecureString(ACCESS_TOKEN, accessToken)
        appKVManager.setSecureString(REFRESH_TOKEN, refreshToken)
        // Negative times become 0, which the expiry checks treat as expired or invalid.
        appKVManager.setSecureLong(ACCESS_TOKEN_EXPIRE, accessTokenExpireAt.coerceAtLeast(0L))
        appKVManager.setSecureLong(REFRESH_TOKEN_EXPIRE, refreshTokenExpireAt.coerceAtLeast(0L))
        // A null userId keeps the previously stored one.
        userId?.let { appKVManager.userId = it }
    }

    private companion object {
        const val DEVICE_ID = "device_id"
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val ACCESS_TOKEN_EXPIRE = "access_token_expire"
        const val REFRESH_TOKEN_EXPIRE = "refresh_token_expire"
    }

}
