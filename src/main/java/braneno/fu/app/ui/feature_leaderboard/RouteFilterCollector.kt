package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.applyLeaderboardUpdate
import braneno.app.ui.common.Leaderboard
import braneno.app.ui.common.LeaderboardRefreshEvent

// Applies refresh events only when they target the selected leaderboard's route.
class RouteFilterCollector(private val listState: MutableState<List<Leaderboard>>, private val selectedType: LeaderboardType) : FlowCollector<LeaderboardRefreshEvent> {
    override suspend fun emit(value: LeaderboardRefreshEvent) {
        if (value.leaderboardType == selectedType.routeValue) {
            // Events for any other route are dropped. The new list is built from the current
            // value, so each matching event builds on the previous one.
            listState.value = applyLeaderboardUpdate(listState.value, value)
        }
    }
}
