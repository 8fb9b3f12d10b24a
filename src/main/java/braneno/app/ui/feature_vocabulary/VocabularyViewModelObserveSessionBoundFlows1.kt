/*
 * Streams how many collected word-progress rows of the context's user belong to the context's
 * book, or a single 0 when the context is null.
 */
package braneno.app.ui.feature_vocabulary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import braneno.app.domain.usecase.ResolvedUserBookContext

internal class VocabularyViewModelObserveSessionBoundFlows1(private val model: VocabularyViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Int>,
        context: ResolvedUserBookContext?,
    ) {
        collector.emitAll(
            context?.let {
                // Each emission only triggers a refetch: the user-wide count is discarded, and all
                // of the user's collected rows are recounted, keeping only those whose bookId
                // matches the context's book.
                model.userWordProgressDao.observeCollectedCount(it.userId).map { _ ->
                    model.userWordProgressDao.getCollectedByUser(it.userId).count { row -> row.bookId == it.bookId }
                }
            } ?: flowOf(0)
        )
    }

}
