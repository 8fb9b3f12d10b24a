package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import util.GlobalSettings
import braneno.app.ui.common.LeaderboardRefreshEvent

// Applies refresh events only when they target the selected leaderboard's route.
class RouteFilterCollector(private val listState: MutableState<List<LeaderboardEntry>>, private val selectedType: LeaderboardType) : FlowCollector<LeaderboardRefreshEvent> {
    override suspend fun emit(value: LeaderboardRefreshEvent) {
        if (value.route == selectedType.routeValue) {
            // Events for any other route are dropped. The new list is built from the current
            // value, so each matching event builds on the previous one.
            listState.value = GlobalSettings.applyRefreshEvent(listState.value, value)
        }
    }
}
