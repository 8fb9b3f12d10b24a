package braneno.fu.app.data.local.db

import kotlinx.coroutines.flow.FlowCollector
import app.model.VocabularyBook
import braneno.catalog.app.data.local.db.HybridBookCatalogStore

/**
 * Emits one snapshot from dictSource only, then returns, so collectors get a single list with no
 * later updates.
 */
internal suspend fun FlowCollector<List<VocabularyBook>>.observeAllBooksFlow(
    store: HybridBookCatalogStore,
) {
    emit(store.dictSource.getAllBooks())
}
