package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import braneno.app.ui.common.Leaderboard
import braneno.app.ui.common.LeaderboardDataCache

internal class CollectReviewRemotePages(
    private val remotePages: MutableState<List<Leaderboard>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow emits; only the review board's updates are applied.
        LeaderboardDataCache.listenerFlow().collect(RouteFilterCollector(remotePages, LeaderboardType.REVIEW))
    }
}
