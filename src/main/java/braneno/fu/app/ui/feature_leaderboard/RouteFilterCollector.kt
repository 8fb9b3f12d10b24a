package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import braneno.app.ui.common.Leaderboard
import braneno.app.ui.common.LeaderboardPeriod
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

/**
 * 将 LeaderboardRefreshEvent 合并到现有排行榜列表。
 *
 * 只更新 [LeaderboardRefreshEvent.period] 对应的排行榜（周榜 / 月榜），
 * 其他类型的排行榜保持原数据不变。
 *
 * @param current 当前排行榜列表
 * @param update  增量更新
 * @return         合并后的新列表（currentUserRank、currentUserScore 替换为更新数据）
 */
internal fun applyLeaderboardUpdate(
    current: List<Leaderboard>,
    update: LeaderboardRefreshEvent
): ArrayList<Leaderboard> {
    // Any type other than exactly "monthly", including unknown values, updates the weekly board.
    val targetPeriod = if (update.period == "monthly") {
        LeaderboardPeriod.MONTHLY
    } else {
        LeaderboardPeriod.WEEKLY
    }

    // Boards of the other period are kept as the same instances, and only matching boards are
    // replaced with copies.
    return current.mapTo(ArrayList(current.size)) { board ->
        if (board.period == targetPeriod) {
            board.copy(currentUserRank = update.currentUserRank, currentUserScore = update.currentUserScore)
        } else {
            board
        }
    }
}
