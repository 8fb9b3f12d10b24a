package braneno.fu.app.data.local.db

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import app.model.VocabularyBook
import braneno.catalog.app.data.local.db.HybridBookCatalogStore
import braneno.catalog.app.data.local.db.toVocabularyBookModel

/**
 * Follows the vocabulary_book rows and emits them merged with dictSource's books on each change,
 * so collectors see books added or changed later.
 */
internal suspend fun FlowCollector<List<VocabularyBook>>.observeAllBooksFlow(
    store: HybridBookCatalogStore,
) {
    emitAll(store.vocabularyBookDao.observeAll().map { rows ->
        mergeObservedBooks(rows.map { it.toVocabularyBookModel() }, store.dictSource.getAllBooks())
    })
}
