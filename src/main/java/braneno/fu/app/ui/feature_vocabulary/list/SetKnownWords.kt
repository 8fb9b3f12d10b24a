package braneno.fu.app.ui.feature_vocabulary.list

import kotlin.time.Clock
import kotlinx.coroutines.flow.update
import utils.roundToTenth
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * Sets every id in wordIds to known or unknown for the given user and book, saves each progress
 * record, then mirrors the change in the list state.
 */
internal suspend fun VocabularyListViewModel.setKnownWords(
    wordIds: Set<Long>,
    isKnown: Boolean,
    bookId: String,
    userId: String
) {
    val now = Clock.System.now().toEpochMilliseconds()
    // Ids with no book word ref are skipped and saved nowhere, yet still get their isKnown flag
    // updated in the list state below.
    wordIds.forEach { wordId ->
        val ref = (wordRepository as WordRepositoryImpl).bookCatalogStore.findBookWordRef(bookId, wordId)
            ?: return@forEach
        // With no stored progress a placeholder is built from the ref, so the first mark of a word
        // still creates a record.
        val cur = progressRepository.getWordProgress(userId, bookId, wordId)
            ?: VocabularyListViewModel.placeholderWord(ref, userId)
        val repetition = cur.repetitionCount
        val easiness = cur.easinessFactor
        val interval = cur.interval
        val updated = when (isKnown) {
            // Marking unknown resets the schedule to easiness 2.5 with zero interval and
            // repetitions and clears nextReviewTime, but keeps learnedAt.
            false -> cur.copy(
                bookId = ref.bookId,
                wordLevel = ref.wordLevel,
                sortOrder = ref.sortOrder,
                primaryRoot = ref.primaryRoot,
                easinessFactor = 2.5,
                interval = 0,
                repetitionCount = 0,
                masteryScore = 0,
                consecutiveCorrect = 0,
                lastReviewTime = now,
                nextReviewTime = null,
                updatedAt = now,
            )
            true -> {
                // A word with learnedAt set keeps its schedule and only has floors applied
                // (interval at least 7, easiness at least 2.3, mastery at least 100), so marking
                // it known again never shortens its review gap.
                if (cur.learnedAt != null) {
                    // Already learned: keep the existing schedule, only enforce minimum values.
                    val newInterval = maxOf(interval, 7)
                    val newEasiness = maxOf(easiness, 2.3).roundToTenth()
                    cur.copy(
                        bookId = ref.bookId,
                        wordLevel = ref.wordLevel,
                        sortOrder = ref.sortOrder,
                        primaryRoot = ref.primaryRoot,
                        easinessFactor = newEasiness,
                        interval = newInterval,
                        repetitionCount = maxOf(repetition, 1),
                        masteryScore = maxOf(cur.masteryScore, 100),
                        consecutiveCorrect = maxOf(cur.consecutiveCorrect, 1),
                        lastReviewTime = cur.lastReviewTime ?: now,
                        nextReviewTime = cur.nextReviewTime
                            ?: scheduler.nextReviewMillis(newInterval, now),
                        updatedAt = now,
                    )
                } else {
                    // A word not yet learned goes through the scheduler as a quality-4 review and
                    // gets learnedAt and a fresh nextReviewTime from now.
                    val (newInterval, newEasiness, newRepetition) = scheduler.updateSchedule(
                        quality = 4,
                        easiness = easiness,
                        interval = interval,
                        repetition = repetition,
                    )
                    cur.copy(
                        bookId = ref.bookId,
                        wordLevel = ref.wordLevel,
                        sortOrder = ref.sortOrder,
                        primaryRoot = ref.primaryRoot,
                        learnedAt = now,
                        easinessFactor = newEasiness,
                        interval = newInterval,
                        repetitionCount = newRepetition,
                        masteryScore = maxOf(cur.masteryScore, 100),
                        consecutiveCorrect = maxOf(cur.consecutiveCorrect, 1),
                        lastReviewTime = now,
                        nextReviewTime = scheduler.nextReviewMillis(newInterval, now),
                        updatedAt = now,
                    )
                }
            }
        }
        progressRepository.save(updated)
    }
    // Sync is scheduled even when wordIds is empty; the state update and cache save are not.
    userProgressSyncManager.markChanged("vocabulary_list_known")
    if (wordIds.isNotEmpty()) {
        // The counter delta is taken from the list before it is rewritten, so only rows whose flag
        // actually flips count; re-marking a known word leaves learnedCount unchanged.
        stateFlow.update { st ->
            val changed = st.words.count { it.itemId in wordIds && it.isKnown != isKnown }
            val newWords = st.words.map { w -> if (w.itemId in wordIds) w.copy(isKnown = isKnown) else w }
            val learned = when (isKnown) {
                false -> (st.learnedCount - changed).coerceAtLeast(0)
                true -> (st.learnedCount + changed).coerceAtMost(st.totalCount)
            }
            st.copy(
                words = newWords,
                learnedCount = learned,
                startEnabled = if (st.mode == WordDetailMode.FAVORITES) newWords.isNotEmpty() else st.totalCount > 0,
            )
        }
        saveCache()
    }
}
