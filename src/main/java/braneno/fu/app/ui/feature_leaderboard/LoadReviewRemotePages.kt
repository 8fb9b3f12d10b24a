/*
 * Fetches the review leaderboard's pages through LeaderboardDataCache, using the given key-value
 * manager and API service. It publishes them to remotePages once the suspend call returns,
 * replacing whatever list was there.
 */
package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.app.data.remote.api.ApiService
import braneno.app.ui.common.Leaderboard
import braneno.app.ui.common.LeaderboardDataCache

internal class LoadReviewRemotePages(
    private val kvManager: SharedAppKVManager,
    private val achievementApi: ApiService,
    private val remotePages: MutableState<List<Leaderboard>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null entries are dropped first, so observers of remotePages only ever see non-null
        // boards.
        remotePages.value = LeaderboardDataCache.getPages(
            kvManager,
            achievementApi,
            LeaderboardType.REVIEW.routeValue,
            8
        ).filterNotNull()
    }
}
