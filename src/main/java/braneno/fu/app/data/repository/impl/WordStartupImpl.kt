/*
 * Warms caches for a user's daily word plan by loading the day's study and review items for a book
 * and prefetching root family graphs. The prefetch covers the primary roots of those items and, at
 * the same time, up to 50 other recent roots. Background requests run on appScope and are
 * deduplicated per user and book through a mutex-guarded set. A repeat request made while one is
 * still running is dropped rather than queued. Background failures are logged and swallowed, while
 * the suspend entry point passes them to its caller.
 */
package braneno.fu.app.data.repository.impl

import android.util.Log
import coil3.network.g
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.helpers.i_2
import app.common.ProgressRepository
import braneno.app.domain.usecase.DailyPlanUseCaseManager

class WordStartupPreloader(
    private val progressRepository: ProgressRepository,
    private val dailyPlanUseCaseManager: DailyPlanUseCaseManager,
    private val appScope: CoroutineScope
) {
    private val mutex = Mutex()
    /**
     * Holds keys of the form userId:bookId for preloads that are running now; it is read and
     * changed only while holding mutex.
     */
    private val inFlightRequests = mutableSetOf<String>()

    fun preloadTodayContentInBackground(
        userId: String,
        bookId: String,
        todayKey: String?
    ) {
        // When i_2.O returns a blank string, the trimmed raw id is used instead.
        val safeBookId = i_2.O(bookId).ifBlank { bookId.trim() }
        if (userId.isBlank() || safeBookId.isBlank()) return

        val requestKey = "$userId:$safeBookId"
        appScope.launch {
            // Checking and adding under one lock keeps two concurrent launches for the same key
            // from both running.
            val shouldRun = mutex.withLock {
                if (requestKey in inFlightRequests) {
                    false
                } else {
                    inFlightRequests.add(requestKey)
                    true
                }
            }
            if (!shouldRun) return@launch
            try {
                preloadTodayContent(
                    userId = userId,
                    bookId = safeBookId
                )
            } catch (e: Exception) {
                Log.w("WordStartupPreloader", "Failed to preload today content for $requestKey", e)
            } finally {
                // Removing the key in finally frees it after success, failure or cancellation, so
                // a later call can run again.
                mutex.withLock { inFlightRequests.remove(requestKey) }
            }
        }
    }

    suspend fun preloadTodayContent(
        userId: String,
        bookId: String
    ) {
        val safeBookId = i_2.O(bookId).ifBlank { bookId.trim() }
        if (userId.isBlank() || safeBookId.isBlank()) return

        val planDate = g.M()
        val newItems = progressRepository.loadStudyItems(planDate, userId, safeBookId)
        val reviewItems = progressRepository.loadReviewItems(planDate, userId, safeBookId)

        val todayWordIds = newItems.map { it.wordId }
        val reviewWordIds = reviewItems.map { it.wordId }
        val todayPrimaryRoots = newItems.mapNotNull { it.primaryRoot }
        val reviewPrimaryRoots = reviewItems.mapNotNull { it.primaryRoot }
        // Roots are trimmed before deduplication, so [" ab", "ab", " "] becomes ["ab"].
        val rootKeys = (todayPrimaryRoots + reviewPrimaryRoots)
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toSet()
            .toList()

        // coroutineScope waits for both prefetches; if one fails, the other is cancelled and the
        // error is rethrown.
        coroutineScope {
            launch {
                dailyPlanUseCaseManager.prefetchRootFamilyGraphsForRoots(roots = rootKeys)
            }
            launch {
                prefetchHistoricalRootFamilies(
                    userId = userId,
                    bookId = safeBookId,
                    excludedPrimaryRoots = rootKeys
                )
            }
        }
    }

    private suspend fun prefetchHistoricalRootFamilies(
        userId: String,
        bookId: String,
        excludedPrimaryRoots: List<String>
    ) {
        val excluded = excludedPrimaryRoots
            .asSequence()
            .map { it.trim().lowercase(Locale.ROOT) }
            .toSet()
        // The extra rows leave room for excluded roots, so with 3 excluded the limit is 53 and up
        // to 50 other roots can remain.
        val fetchLimit = excluded.size + 50

        val keys = progressRepository.getRecentPrimaryRootsPaged(
            userId = userId,
            bookId = bookId,
            limit = fetchLimit,
            offset = 0
        )
            .asSequence()
            .map { it.trim() }
            .filter { it.lowercase(Locale.ROOT) !in excluded }
            .distinct()
            .take(50)
            .toList()

        dailyPlanUseCaseManager.prefetchRootFamilyGraphsForRoots(roots = keys)
    }
}
