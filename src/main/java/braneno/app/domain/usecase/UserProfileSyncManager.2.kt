package braneno.app.domain.usecase

import android.util.Log
import app.common.AuthRepository
import app.common.UpdateUserProfileRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserProfileSyncManager(
    private val authRepository: AuthRepository
) {
    companion object
    private val coroutineScope = CoroutineScope(kotlinx.coroutines.o0_2.a + SupervisorJob())

    // Runs the profile update in the background; failures are only logged.
    fun fireAndForget(name: String, request: () -> UpdateUserProfileRequest) {
        // Each call launches its own child under a SupervisorJob, so one failed sync never cancels
        // the scope or later syncs.
        coroutineScope.launch {
            // The request lambda runs inside runCatching, so an exception while building the
            // request is logged like a failed update.
            runCatching { authRepository.updateUserProfile(request()) }
                .onFailure { Log.w("UserProfileSyncManager", "Profile sync $name failed", it) }
        }
    }

    fun syncFields(req: UpdateUserProfileRequest) {
        // The name embeds req's toString, so the whole request appears in the warning log.
        fireAndForget("syncFields($req)") { req }
    }
}
