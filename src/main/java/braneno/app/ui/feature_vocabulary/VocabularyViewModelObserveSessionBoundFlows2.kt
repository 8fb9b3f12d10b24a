/*
 * Streams per-level learned and mastered word counts for the resolved user and book into the
 * caller's flow collector. When no context is resolved, it emits a single all-zero result instead.
 */
package braneno.app.ui.feature_vocabulary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import braneno.app.domain.usecase.ResolvedUserBookContext

/**
 * Keeps no state of its own and uses the view model only to reach its userWordProgressDao.
 */
internal class VocabularyViewModelObserveSessionBoundFlows2(private val model: VocabularyViewModel) {

    /**
     * emitAll suspends until the chosen flow completes. combine emits nothing until all six count
     * flows have each emitted once. After that, any single change, such as one mastered count,
     * rebuilds the whole LevelProgressCounts from the latest six values.
     */
    suspend operator fun invoke(
        collector: FlowCollector<LevelProgressCounts>,
        context: ResolvedUserBookContext?,
    ) {
        // Level 0 is basic, 1 is core and 2 is extension. The values indices follow the argument
        // order of combine.
        collector.emitAll(
            context?.let { activeContext ->
                combine(
                    model.userWordProgressDao.observeLearnedCountByLevel(activeContext.userId, activeContext.bookId, 0),
                    model.userWordProgressDao.observeLearnedCountByLevel(activeContext.userId, activeContext.bookId, 1),
                    model.userWordProgressDao.observeLearnedCountByLevel(activeContext.userId, activeContext.bookId, 2),
                    model.userWordProgressDao.observeMasteredCountByLevel(activeContext.userId, activeContext.bookId, 0),
                    model.userWordProgressDao.observeMasteredCountByLevel(activeContext.userId, activeContext.bookId, 1),
                    model.userWordProgressDao.observeMasteredCountByLevel(activeContext.userId, activeContext.bookId, 2)
                ) { values ->
                    LevelProgressCounts(values[0], values[1], values[2], values[3], values[4], values[5])
                }
            } ?: flowOf(LevelProgressCounts(0, 0, 0, 0, 0, 0))
        )
    }

}
