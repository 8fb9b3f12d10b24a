package braneno.fu.app.ui.feature_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import braneno.app.ui.feature_profile.ProfileViewModel.LearnedLevelCounts

/**
 * Observe learned word counts (total and per level: basic / core / extension)
 * for the given user + dataset combo. Emits an all-zero snapshot when either
 * id is missing.
 */
private suspend fun FlowCollector<LearnedLevelCounts>.emitLearnedLevelCounts(
    viewModel: ProfileViewModel,
    rawInputs: Pair<String?, String>,
) {
    val (uid, datasetId) = rawInputs
    emitAll(
        if (uid.isNullOrBlank() || datasetId.isBlank()) {
            // A single zero snapshot keeps downstream combined stats emitting when the user or
            // dataset is unknown.
            flowOf(LearnedLevelCounts(0, 0, 0, 0))
        } else {
            // This waits until all four sources have emitted once. The total is per user only,
            // while levels 0, 1 and 2 are filtered by dataset and feed basic, core and extension
            // in argument order.
            combine(
                viewModel.userWordProgressDao.observeLearnedCount(uid),
                viewModel.userWordProgressDao.observeLearnedCountByLevel(uid, datasetId, 0),
                viewModel.userWordProgressDao.observeLearnedCountByLevel(uid, datasetId, 1),
                viewModel.userWordProgressDao.observeLearnedCountByLevel(uid, datasetId, 2),
            ) { total, basic, core, extension ->
                LearnedLevelCounts(total, basic, core, extension)
            }
        },
    )
}
