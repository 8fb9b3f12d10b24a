package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import braneno.app.ui.common.Leaderboard
import braneno.app.ui.common.LeaderboardDataCache

internal class CollectStudyRemotePages(
    private val remotePages: MutableState<List<Leaderboard>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index 1 picks the study board's slot in the shared flow; never completes on its own.
        LeaderboardDataCache.remotePagesFlow.collect(RemotePagesCollector(1, remotePages))
    }
}
