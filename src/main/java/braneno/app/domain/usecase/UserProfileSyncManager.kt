/*
 * Sends user profile updates to the auth repository, either launched on an internal IO scope that
 * only logs the outcome, or as a suspend call returning the result.
 */
package braneno.app.domain.usecase

import android.util.Log
import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthResult
import app.common.AuthSuccess
import app.common.UpdateUserProfileRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl

class UserProfileSyncManager(
    private val authRepository: AuthRepository
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Sends the profile update in the background; failures are only logged.
    fun fireAndForget(label: String, requestProvider: () -> UpdateUserProfileRequest) {
        scope.launch {
            try {
                // Built inside the coroutine, so provider work and its exceptions stay off the
                // caller's thread.
                val request = requestProvider()
                val result = (authRepository as AuthRepositoryImpl).syncUserProfileFields(request)
                // Success is silent; only ApiError is logged, with its code and message.
                when (result) {
                    is AuthSuccess -> {
                    }

                    is ApiError -> {
                        Log.w(
                            "UserProfileSync",
                            "$label -> failed: code=${result.code}, msg=${result.message}"
                        )
                    }
                }
            } catch (e: Exception) {
                Log.w("UserProfileSync", "$label -> exception: ${e.message}")
            }
        }
    }

    fun syncFields(req: UpdateUserProfileRequest) {
        fireAndForget("syncFields($req)") { req }
    }

    /**
     * Unlike syncFields, suspends until the repository answers and hands its result to the caller.
     */
    suspend fun syncUserProfileFields(req: UpdateUserProfileRequest): AuthResult<Unit> =
        (authRepository as AuthRepositoryImpl).syncUserProfileFields(req)

    companion object
}
