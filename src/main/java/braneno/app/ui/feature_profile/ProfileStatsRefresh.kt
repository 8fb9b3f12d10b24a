/*
 * Starts a profile stats refresh by delegating to refreshProfileStats.
 */
package braneno.app.ui.feature_profile

fun ProfileViewModel.startProfileStatsRefresh() {
    refreshProfileStats()
}
