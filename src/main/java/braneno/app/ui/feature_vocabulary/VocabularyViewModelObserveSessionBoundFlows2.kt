package braneno.app.ui.feature_vocabulary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import braneno.app.domain.usecase.ResolvedUserBookContext

internal class VocabularyViewModelObserveSessionBoundFlows2(private val model: VocabularyViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<LevelProgressCounts>,
        context: ResolvedUserBookContext?,
    ) {
        // Level 0 is core, 1 is basic and 2 is extension. The values indices follow the argument
        // order of combine.
        collector.emitAll(
            context?.let { activeContext ->
                combine(
                    model.progressRepository.observeLearnedCountByLevel(activeContext.userId, activeContext.bookId, 0),
                    model.progressRepository.observeLearnedCountByLevel(activeContext.userId, activeContext.bookId, 1),
                    model.progressRepository.observeLearnedCountByLevel(activeContext.userId, activeContext.bookId, 2),
                    model.progressRepository.observeMasteredCountByLevel(activeContext.userId, activeContext.bookId, 0),
                    model.progressRepository.observeMasteredCountByLevel(activeContext.userId, activeContext.bookId, 1),
                    model.progressRepository.observeMasteredCountByLevel(activeContext.userId, activeContext.bookId, 2)
                ) { values ->
                    LevelProgressCounts(
                        coreLearnedCount = values[0],
                        basicLearnedCount = values[1],
                        extensionLearnedCount = values[2],
                        coreMasteredCount = values[3],
                        basicMasteredCount = values[4],
                        extensionMasteredCount = values[5]
                    )
                }
            } ?: flowOf(LevelProgressCounts(0, 0, 0, 0, 0, 0))
        )
    }

}
