package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import braneno.app.ui.common.Leaderboard
import braneno.app.ui.common.LeaderboardDataCache

internal class CollectStudyRemotePages(
    private val remotePages: MutableState<List<Leaderboard>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the study board's rank updates are applied; never completes on its own.
        LeaderboardDataCache.listenerFlow().collect(RouteFilterCollector(remotePages, LeaderboardType.STUDY))
    }
}
