package braneno.ads.app.platform

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.remote.dto.RegisterPushDeviceRequest
import braneno.app.data.remote.api.AuthApi
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager

/** Registers this device's push token (Umeng channel) with the backend for the signed-in user. */
class AndroidPushRegistrationCoordinator(
    private val context: Context,
    private val authApi: AuthApi,
    private val appKVManager: SharedAppKVManager,
) {
    /** Returns whether the server took the registration; no token, no user or push off sends nothing. */
    suspend fun bindUser(userId: String, pushEnabled: Boolean): Boolean {
        val token = appKVManager.getPushDeviceToken()
        if (userId.isBlank() || !pushEnabled || token.isBlank()) return false
        val appVersion = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull().orEmpty()
        return authApi.registerPushDevice(RegisterPushDeviceRequest(token, "android", "umeng", appVersion)).isSuccess
    }

    /**
     * Push counts as enabled only when both the app setting and the system notification switch
     * allow it. A missing user id becomes blank, so nothing is sent.
     */
    suspend fun bindCurrentUser(): Boolean = bindUser(
        appKVManager.userId.orEmpty(),
        appKVManager.notificationEnabled && NotificationManagerCompat.from(context).areNotificationsEnabled(),
    )
}
