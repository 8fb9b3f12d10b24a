package braneno.fu.app.data.repository.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import braneno.app.domain.usecase.DailyPlanUseCaseManager

internal class WordStartupImpl(
    private val progressRepository: Role,
    private val dailyPlanUseCaseManager: DailyPlanUseCaseManager,
    private val appScope: CoroutineScope,
    private val mutex: Mutex,
    private val inFlightRequests: MutableSet<String>
) {
    private companion object

    fun preloadTodayContentInBackground(
        userId: String,
        bookId: String
    ) {
        // Trimming makes " b1" and "b1" map to the same in-flight key.
        val normalizedBookId = bookId.trim()
        // For example, user "u1" and book "b1" give the key "u1:b1".
        val key = "$userId:$normalizedBookId"
        appScope.launch {
            // Only one preload per user and book runs at a time.
            val shouldRun = mutex.withLock {
                // The check and the add happen under one lock, so two concurrent calls cannot both
                // claim the key.
                if (inFlightRequests.contains(key)) {
                    false
                } else {
                    inFlightRequests.add(key)
                    true
                }
            }
            if (!shouldRun) return@launch
            try {
                preloadTodayContent(userId, normalizedBookId)
            } catch (error: Throwable) {
                // Preloading is best-effort; failures are ignored.
            } finally {
                // Runs on success or failure, so a later call for the same key can preload again.
                mutex.withLock {
                    inFlightRequests.remove(key)
                }
            }
        }
    }

    private suspend fun preloadTodayContent(userId: String, normalizedBookId: String) {
        val studyWordIds = progressRepository.getStudyWordIds(userId, normalizedBookId)
        val reviewWordIds = progressRepository.getReviewWordIds(userId, normalizedBookId)
        val activeRoots = progressRepository.rootsOf(studyWordIds + reviewWordIds)
        // Waits for all three prefetches. If one fails, the others are cancelled and the error
        // reaches the caller's catch.
        coroutineScope {
            launch {
                dailyPlanUseCaseManager.prefetchRootFamilies(activeRoots)
            }
            launch {
                prefetchHistoricalRootFamilies(userId, normalizedBookId, activeRoots)
            }
            launch {
                // A word can be in both the study and review lists, so duplicates are removed.
                dailyPlanUseCaseManager.prefetchWords((studyWordIds + reviewWordIds).distinct())
            }
        }
    }

    private suspend fun prefetchHistoricalRootFamilies(
        userId: String,
        normalizedBookId: String,
        activeRoots: List<String>
    ) {
        val learnedRoots = progressRepository.getLearnedRoots(userId, normalizedBookId)
        // Roots already prefetched as active are skipped so they are not fetched twice.
        val historicalRoots = learnedRoots.filterNot { it in activeRoots }
        if (historicalRoots.isEmpty()) return
        dailyPlanUseCaseManager.prefetchRootFamilies(historicalRoots)
    }
}
