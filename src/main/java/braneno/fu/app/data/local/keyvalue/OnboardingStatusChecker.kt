/*
 * Records and checks per user whether onboarding is done, storing a boolean under a key built from
 * the user id.
 */
package braneno.fu.app.data.local.keyvalue

class OnboardingStatusChecker(
    private val sharedAppKVManager: SharedAppKVManager,
) {
    fun isOnboardingCompleted(userId: String): Boolean {
        // A blank id reads as not completed, without touching the store.
        if (userId.isBlank()) {
            return false
        }
        return sharedAppKVManager.getBoolean("onboarding_completed_$userId")
    }

    fun markOnboardingCompleted(userId: String) {
        sharedAppKVManager.putBoolean("onboarding_completed_$userId", true)
    }
}
