/*
 * Builds daily study and review plans and loads word content into a shared memory cache. Both plan
 * methods switch to the Default dispatcher and pass this manager, together with their arguments,
 * to separate block functions. Content loading runs under a mutex, so concurrent calls run one
 * after another. For each id it tries a batch fetch first, then a single fetch, then the local
 * store.
 */
package braneno.app.domain.usecase

import app.common.ProgressRepository
import app.common.SyncSource
import app.common.WordRepository
import app.model.WordContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import braneno.app.data.cache.SharedWordContentMemoryCache
import braneno.catalog.app.data.local.db.HybridWordContentStore
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.repository.impl.ContentRepositoryImpl
import braneno.fu.app.data.repository.impl.WordRepositoryImpl

class DailyPlanUseCaseManager(
    internal val progressRepository: ProgressRepository,
    internal val wordRepository: WordRepository,
    private val contentRepository: SyncSource,
    SharedWordContentMemoryCache: SharedWordContentMemoryCache,
    SharedWordPositionStore: SharedWordPositionStore
) {
    private val wordContentCache: SharedWordContentMemoryCache = SharedWordContentMemoryCache
    internal val positionStore: SharedWordPositionStore = SharedWordPositionStore
    private val mutex = Mutex()

    suspend fun ensureStudyPlan(wordsPerDay: Int, language: String?, category: String?) = withContext(Dispatchers.Default) {
        ensureStudyPlanBlock(category, language, this@DailyPlanUseCaseManager, wordsPerDay)
    }

    suspend fun ensureReviewPlan(explicitReviews: Int, language: String?, category: String?) = withContext(Dispatchers.Default) {
        ensureReviewPlanBlock(category, language, this@DailyPlanUseCaseManager, explicitReviews, true)
    }

    suspend fun loadWordContentsAsync(wordIds: List<Long>) {
        // Ids of zero or less are dropped and duplicates removed, so [3, 0, 3, -1, 7] becomes [3,
        // 7]. An empty result returns without taking the lock.
        val distinct = wordIds.asSequence().filter { it > 0 }.distinct().toList()
        if (distinct.isEmpty()) return
        mutex.withLock {
            val batch = ArrayList<WordContent>()
            // Each chunk of up to 50 ids is one batch call, so 120 ids make calls of 50, 50 and
            // 20. A chunk that throws adds nothing and the loop continues.
            distinct.chunked(50).forEach { chunk ->
                batch += runCatching { (wordRepository as WordRepositoryImpl).fetchWordContentBatch(chunk) }.getOrDefault(emptyList())
            }
            val returned = batch.map { it.wordId }.toSet()
            // Ids the batch call missed are fetched one by one; whatever is still missing comes from the local store.
            val missing = distinct.filter { it !in returned }
            val fallback = missing.mapNotNull { wordId ->
                runCatching { (wordRepository as WordRepositoryImpl).fetchWordContent(wordId) }.getOrNull()
            }
            // Batch and fallback results go into the cache in one write, which is skipped when
            // both are empty.
            if (batch.isNotEmpty() || fallback.isNotEmpty()) wordContentCache.putAllWords(ArrayList(batch + fallback))
            val cachedIds = fallback.map { it.wordId }
            // Ids that neither network fetch returned are read from the local store. Ids missing
            // there too stay uncached.
            distinct.filter { it !in returned && it !in cachedIds }.forEach { wordId ->
                ((wordRepository as WordRepositoryImpl).wordContentStore as HybridWordContentStore)
                    .getWordById(wordId)?.let(wordContentCache::putFromWord)
            }
        }
    }

    suspend fun prefetchRootFamilyGraphsForRoots(roots: List<String>) {
        // Trimming happens before the blank and duplicate filters, so " a" and "a" count once.
        val cleaned = roots.map { it.trim() }.filter { it.isNotBlank() }.distinct()
        if (cleaned.isEmpty()) return
        // Each chunk's failure is swallowed and later chunks still run.
        cleaned.chunked(50).forEach { chunk ->
            runCatching { (contentRepository as ContentRepositoryImpl).prefetchRootFamilyGraphs(chunk, false) }
        }
    }
}
