package braneno.fu.app.ui.feature_word_detail

import braneno.app.ui.common.LeaderboardDataCache

/**
 * Refresh leaderboard rank cache after progress updates.
 */
internal suspend fun WordDetailViewModel.refreshLeaderboardRankAfterProgress(leaderboardType: String) {
    // When the sync manager says the leaderboard rank needs no refresh, the rank request is
    // skipped entirely.
    if (!userProgressSyncManager.shouldRefresh("leaderboard_rank")) return
    LeaderboardDataCache.refreshMyRank(
        storage = sharedAppKVManager,
        achievementApi = achievementApi,
        requestedType = leaderboardType
    )
}
