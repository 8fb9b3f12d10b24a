/*
 * Holds one suspend method whose body runs no statements and returns immediately.
 */
package braneno.fu.app.data.repository.impl

class ProgressStartupImpl {
    suspend fun generateDailyPlans() {
    }
}
