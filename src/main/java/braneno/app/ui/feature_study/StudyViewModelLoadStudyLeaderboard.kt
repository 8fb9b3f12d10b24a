/*
 * Fetches the top three entries of the weekly study leaderboard and maps them into the screen
 * state's top students.
 */
package braneno.app.ui.feature_study

import kotlinx.coroutines.flow.update
import braneno.app.data.remote.api.getLeaderboardEntries

internal suspend fun StudyViewModel.loadStudyLeaderboard() {
    val ranked = apiService.getLeaderboardEntries(type = "study", period = "weekly", limit = 3)
    // An empty result leaves any top students already loaded in place rather than clearing them.
    if (ranked.isNotEmpty()) {
        // The copy is applied atomically to the latest state, and avatarResId takes the list
        // position, from 0 to 2.
        uiState.update { state ->
            state.copy(
                topStudents = ranked.mapIndexed { index, user ->
                    Student(
                        id = user.userId,
                        name = user.nickname,
                        avatarUrl = user.avatarUrl,
                        // Without a rank from the server, the list position is used
                        rank = if (user.rank > 0) user.rank else index + 1,
                        wordsCompleted = user.score,
                        avatarResId = index,
                    )
                },
            )
        }
    }
}
