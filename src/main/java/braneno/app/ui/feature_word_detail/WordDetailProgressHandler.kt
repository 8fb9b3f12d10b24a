/*
 * Records a learner's actions on a word detail screen (answers, notes, star toggles and unmarking
 * mastery) into a per-user, per-book word progress record, and mirrors the effects into in-memory
 * app state, a key-value store, the profile table and the plan tables. Each public method first
 * loads the stored progress, or builds one from the screen's WordSupplementaryInfo through
 * getOrCreateProgress. It then saves a changed copy, calls markChanged on the progress sync
 * manager and returns an updated info for the UI. submitAnswer is the heavy path: it runs the
 * spaced-repetition scheduler and updates the day's plan row, then on a word's first completion
 * today records a study day and raises the daily plan and progress counters. The two
 * LinkedHashSets passed to submitAnswer are mutated in place, so the caller must keep the same
 * sets across all answers of one day.
 */
package braneno.app.ui.feature_word_detail

import coil3.network.g
import kotlin.time.ExperimentalTime
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import app.model.UserWordProgress
import app.model.WordSupplementaryInfo
import app.common.ProgressRepository
import app.common.UpdateUserProfileRequest
import app.concurrency.SM2Scheduler
import app.utils.CommonUtils
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.repository.impl.ProgressRepositoryImpl
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.UserProfileSyncManager
import braneno.app.domain.usecase.UserProgressSyncManager

/**
 * Holds no mutable state of its own; every counter it changes lives in the injected stores, the
 * app state holder or the database, so one instance can serve any number of words.
 */
internal class WordDetailProgressHandler(
    private val appState: AppStateHolder,
    private val sharedAppKVManager: SharedAppKVManager,
    private val wordPositionStore: SharedWordPositionStore,
    private val progressRepository: ProgressRepository,
    private val userProgressSyncManager: UserProgressSyncManager,
    private val userProfileSyncManager: UserProfileSyncManager,
    private val userProfileDao: UserProfileDao,
) {
    /**
     * One scheduler per handler; submitAnswer uses it both to compute new interval, easiness and
     * repetition values and to turn an interval into a next review time.
     */
    private val spacedRepetitionScheduler = SM2Scheduler()

    /**
     * Cast on each access to reach getWordProgress, save and the plan DAOs, which the
     * ProgressRepository type does not expose here; the injected repository must be a
     * ProgressRepositoryImpl or the cast throws.
     */
    private val repositoryImpl: ProgressRepositoryImpl
        get() = progressRepository as ProgressRepositoryImpl

    /**
     * Epoch milliseconds from kotlin.time; the timestamps it yields are compared with and stored
     * beside values from kotlinx.datetime's Clock, which share the same epoch.
     */
    @OptIn(ExperimentalTime::class)
    private fun nowMillis(): Long = kotlin.time.Clock.System.now().toEpochMilliseconds()

    /**
     * Returns the stored record when one exists, otherwise a fresh unsaved record seeded from the
     * screen info. Callers must save it themselves. Plan data wins over info for sort order and
     * root; without a plan reference sortOrder is 0. learnedAt starts null, which is what lets
     * submitAnswer detect a first-ever learn.
     */
    private suspend fun getOrCreateProgress(
        info: WordSupplementaryInfo,
        userId: String,
        bookId: String,
        planWordRef: PlanWordRef?,
    ): UserWordProgress =
        repositoryImpl.getWordProgress(
            userId,
            bookId,
            info.wordId,
        )
            ?: UserWordProgress(
                userId = userId,
                bookId = bookId,
                wordId = info.wordId,
                wordLevel = info.wordLevel,
                sortOrder = planWordRef?.orderIndex ?: 0,
                primaryRoot = planWordRef?.primaryRoot ?: info.primaryRoot,
                learnedAt = null,
                isCollected = info.isCollected,
                userNotes = info.userNotes,
                easinessFactor = with(CommonUtils) { info.easinessFactor.roundToTenth() },
                interval = info.interval,
                repetitionCount = info.repetitionCount,
                masteryScore = info.masteryScore,
                consecutiveCorrect = info.consecutiveCorrect,
                lastReviewTime = info.lastReviewTime,
                nextReviewTime = info.nextReviewTime,
                isSynced = false,
                localModifiedTime = nowMillis(),
            )

    /**
     * Counts at most one effective study day per user per calendar day and keeps the streak. The
     * last counted day is kept under a per-user key. The total is the larger of the profile and
     * session values plus one: profile 10 and session 12 give 13. The result is written to the
     * key-value store, the session state, the profile table and a background remote sync.
     */
    private suspend fun recordEffectiveStudyDay(
        userId: String,
        now: Long,
    ) {
        // A blank user id has no per-user key or profile row, so nothing is recorded.
        if (userId.isBlank()) return
        val todayKey = g.M()
        val lastDayKey = "studyStatsLastDay:$userId"
        // Defaults to 0 when the user has never been recorded, which never equals yesterday's key,
        // so the first recorded day starts a streak of 1.
        val lastDayKeyValue = sharedAppKVManager.appStore.getInt(lastDayKey, 0)
        // A second completion on a day already counted leaves every statistic unchanged.
        if (lastDayKeyValue == todayKey) {
            return
        }
        val profile = userProfileDao.getByUserId(userId)
        // Taking the maximum keeps a stale profile row or a stale session value from pulling the
        // count backwards.
        val currentTotalDays = maxOf(profile?.validStudyDays ?: 0, appState.createSessionStudyView().value)
        val currentConsecutiveDays = maxOf(profile?.consecutiveDays ?: 0, appState.createSessionDaysView().value)
        val yesterday =
            Clock.System
                .now()
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .date
                .minus(DatePeriod(days = 1))
        // Packs the local date as year*10000 + month*100 + day, so month 3, day 5 of year Y gives
        // Y*10000 + 305. The streak grows only when the stored last day equals this value.
        val yesterdayKey = yesterday.year * 10000 + yesterday.monthNumber * 100 + yesterday.dayOfMonth
        // Streak rule: a day counted yesterday gives current + 1 (a streak of 4 becomes 5), while
        // any gap or a first record resets it to 1.
        val newConsecutiveDays = if (lastDayKeyValue == yesterdayKey) currentConsecutiveDays + 1 else 1
        val newTotalDays = currentTotalDays + 1
        val newMaxConsecutiveDays = maxOf(profile?.maxConsecutiveDays ?: 0, newConsecutiveDays)

        // The day marker is stored before the counters, and it is what the early return above
        // checks on the next call.
        sharedAppKVManager.appStore.putInt(lastDayKey, todayKey)
        sharedAppKVManager.appStore.putInt("totalStudyDays", newTotalDays.coerceAtLeast(0))
        sharedAppKVManager.appStore.putInt("consecutiveDays", newConsecutiveDays.coerceAtLeast(0))
        // Session state is replaced through copy with one field at a time; the second assignment
        // reads the value the first one wrote, so both fields survive.
        appState.sessionHolder.mutableState.value =
            appState.sessionHolder.mutableState.value.copy(
                totalStudyDays = newTotalDays.coerceAtLeast(0),
            )
        appState.sessionHolder.mutableState.value =
            appState.sessionHolder.mutableState.value.copy(
                consecutiveDays = newConsecutiveDays.coerceAtLeast(0),
            )
        userProfileDao.updateStudyStats(userId, newTotalDays, newConsecutiveDays, newMaxConsecutiveDays, now)
        // Runs under the "syncStudyStats" tag and sends the same three values the profile row just
        // received.
        userProfileSyncManager.fireAndForget("syncStudyStats") {
            UpdateUserProfileRequest(
                consecutiveDays = newConsecutiveDays,
                validStudyDays = newTotalDays,
                maxConsecutiveDays = newMaxConsecutiveDays,
            )
        }
    }

    /**
     * A blank or whitespace-only note is stored and returned as null, which clears the note rather
     * than keeping an empty string.
     */
    suspend fun saveUserNotes(
        info: WordSupplementaryInfo,
        userId: String,
        bookId: String,
        planWordRef: PlanWordRef?,
        notes: String,
    ): WordSupplementaryInfo {
        val existing =
            getOrCreateProgress(
                info = info,
                userId = userId,
                bookId = bookId,
                planWordRef = planWordRef,
            )

        repositoryImpl.save(
            existing.copy(
                userNotes = notes.ifBlank { null },
                localModifiedTime = nowMillis(),
            ),
        )
        userProgressSyncManager.markChanged("save_notes")
        return info.copy(userNotes = notes.ifBlank { null })
    }

    /**
     * Applies one answer to a word. Quality values of 3 and up count as correct, 2 holds the
     * correct streak and lower values reset it. The result tells the caller whether this was the
     * word's first completion today and whether it was the first time the word was ever learned.
     */
    suspend fun submitAnswer(
        mode: WordDetailMode,
        info: WordSupplementaryInfo,
        userId: String,
        bookId: String,
        planWordRef: PlanWordRef?,
        masteryScore: Int,
        answerQuality: Int,
        completedTodayWordIds: LinkedHashSet<Long>,
        completedLearnedPrimaryRoots: LinkedHashSet<String>,
    ): WordAnswerUpdateResult {
        val now = nowMillis()
        val existing =
            getOrCreateProgress(
                info = info,
                userId = userId,
                bookId = bookId,
                planWordRef = planWordRef,
            )
        // Mode decides the stored level: basic 0, study, review and high-risk 1, extension 2.
        // Favorites and browse keep the plan's level, or the info's level without a plan
        // reference. unmarkMastered repeats this mapping.
        val effectiveWordLevel =
            when (mode) {
                WordDetailMode.STUDY -> 1
                WordDetailMode.BASIC -> 0
                WordDetailMode.EXTENSION -> 2
                WordDetailMode.REVIEW,
                WordDetailMode.HIGH_RISK,
                -> 1
                WordDetailMode.FAVORITES,
                WordDetailMode.BROWSE,
                -> planWordRef?.wordLevel ?: info.wordLevel
            }
        // Only review and high-risk answers can never be a first learn; any other mode counts as
        // one while the stored record has no learnedAt.
        val isFirstEverLearn =
            mode != WordDetailMode.REVIEW &&
                mode != WordDetailMode.HIGH_RISK &&
                existing.learnedAt == null
        val effectiveSortOrder = planWordRef?.orderIndex ?: existing.sortOrder
        // Locks scheduling when the word is already in today's completed set and the answer is
        // correct. A repeat correct answer on the same day then cannot stretch the interval again,
        // while a wrong repeat answer still goes through the scheduler.
        val lockProgressScheduling =
            completedTodayWordIds.contains(info.wordId) && answerQuality >= 3

        // A word already answered well today keeps its scheduling values
        val (newInterval, newEasinessFactor, newRepetitionCount) =
            if (!lockProgressScheduling) {
                spacedRepetitionScheduler.calculate(
                    quality = answerQuality,
                    currentEasinessFactor = existing.easinessFactor,
                    currentInterval = existing.interval,
                    currentRepetitionCount = existing.repetitionCount,
                )
            } else {
                // Kept in the same interval, easiness, repetition order that the destructuring
                // above expects from calculate.
                Triple(existing.interval, existing.easinessFactor, existing.repetitionCount)
            }
        // Recomputed even when scheduling is locked, so a locked word's next review moves to now
        // plus its unchanged interval.
        val nextReviewTime = spacedRepetitionScheduler.nextReviewTime(newInterval, now)
        val newConsecutiveCorrect =
            when {
                answerQuality >= 3 -> existing.consecutiveCorrect + 1
                answerQuality == 2 -> existing.consecutiveCorrect
                else -> 0
            }
        // A missing profile, a null threshold or a failed lookup all fall back to 6 consecutive
        // correct answers.
        val autoMarkMasteredThreshold =
            runCatching {
                userProfileDao.getByUserId(userId)?.autoMarkMasteredThreshold
            }.getOrNull() ?: 6
        // Full mastery needs a correct answer, the streak at the threshold and an interval of at
        // least 90. With the default threshold, a streak of 5, quality 4 and a new interval of 90
        // give 100. Otherwise the caller's masteryScore is stored as given.
        val newMasteryScore =
            if (answerQuality >= 3 &&
                newConsecutiveCorrect >= autoMarkMasteredThreshold &&
                newInterval >= 90
            ) {
                100
            } else {
                masteryScore
            }
        // learnedAt is set once, on the first answer, and kept after that. Notes and the collected
        // flag are taken from the screen's info rather than the stored record.
        val updated =
            existing.copy(
                wordLevel = effectiveWordLevel,
                sortOrder = effectiveSortOrder,
                primaryRoot = planWordRef?.primaryRoot ?: info.primaryRoot ?: existing.primaryRoot,
                learnedAt = existing.learnedAt ?: now,
                isCollected = info.isCollected,
                userNotes = info.userNotes,
                easinessFactor = newEasinessFactor,
                interval = newInterval,
                repetitionCount = newRepetitionCount,
                masteryScore = newMasteryScore,
                consecutiveCorrect = newConsecutiveCorrect,
                lastReviewTime = now,
                nextReviewTime = nextReviewTime,
                localModifiedTime = now,
            )
        repositoryImpl.save(updated)
        userProgressSyncManager.markChanged("submit_answer")

        // Only review and study answers mark the word's row in the matching plan table; the other
        // modes have no plan row to update here.
        when (mode) {
            WordDetailMode.REVIEW ->
                repositoryImpl.reviewPlanDao.updateStatus(
                    userId,
                    bookId,
                    g.M(),
                    info.wordId,
                    1,
                    Clock.System.now().toEpochMilliseconds(),
                )

            WordDetailMode.STUDY ->
                repositoryImpl.studyPlanDao.updateStatus(
                    userId,
                    bookId,
                    g.M(),
                    info.wordId,
                    1,
                    Clock.System.now().toEpochMilliseconds(),
                )

            else -> Unit
        }

        // add returns true only on the word's first answer today, so every effect inside this
        // block runs at most once per word per day for a given set.
        val isFirstCompletionTodayForWord = completedTodayWordIds.add(info.wordId)
        if (isFirstCompletionTodayForWord) {
            // Browse answers still update progress but do not count as a study day.
            if (mode != WordDetailMode.BROWSE) {
                recordEffectiveStudyDay(
                    userId = userId,
                    now = now,
                )
            }
            if (mode == WordDetailMode.STUDY) {
                // Advances the stored core word position by one, reading the current value from
                // the position store's own key-value store.
                wordPositionStore.setCoreWordPosition(
                    wordPositionStore.appStore.getInt("core_word_position", 0) + 1,
                )
            }
            // Lifetime word count grows only when the word was never learned before and this is
            // its first completion today.
            if (isFirstEverLearn) {
                userProfileDao.addLifetimeWords(userId, 1, now)
            }
            updateDailyPlanState(
                mode = mode,
                primaryRoot = info.primaryRoot,
                completedLearnedPrimaryRoots = completedLearnedPrimaryRoots,
                effectiveWordLevel = effectiveWordLevel,
                isFirstEverLearn = isFirstEverLearn,
            )
        }

        // The returned mastery is capped at 100 even though the saved record keeps the
        // uncalculated caller value; the scheduling fields come from the saved record.
        return WordAnswerUpdateResult(
            updatedWord =
                info.copy(
                    primaryRoot = updated.primaryRoot,
                    wordLevel = updated.wordLevel,
                    isCollected = updated.isCollected,
                    easinessFactor = updated.easinessFactor,
                    interval = updated.interval,
                    repetitionCount = updated.repetitionCount,
                    masteryScore = newMasteryScore.coerceAtMost(100),
                    consecutiveCorrect = updated.consecutiveCorrect,
                    lastReviewTime = updated.lastReviewTime,
                    nextReviewTime = updated.nextReviewTime,
                    userNotes = updated.userNotes,
                ),
            firstCompletion = isFirstCompletionTodayForWord,
            firstEverLearn = isFirstEverLearn,
        )
    }

    /**
     * Moves the in-memory daily plan counters for one completed word. Each bucket is raised by
     * one, capped at its planned total and floored at 0: learned 19 of 20 becomes 20, and 20 of 20
     * stays 20. Favorites and browse change no bucket and only reach the first-learn counters
     * below.
     */
    private fun updateDailyPlanState(
        mode: WordDetailMode,
        primaryRoot: String?,
        completedLearnedPrimaryRoots: LinkedHashSet<String>,
        effectiveWordLevel: Int,
        isFirstEverLearn: Boolean,
    ) {
        val daily = appState.dailyPlanHolder
        val s = daily.state.value
        when (mode) {
            WordDetailMode.STUDY -> {
                // Raised from the snapshot taken above but capped by the current total, so the
                // plan total can change between the snapshot and this line without the count
                // passing it.
                val nextCoreCount = (s.learnedCountCore + 1).coerceAtMost(daily.state.value.totalCountCore)
                daily.mutableState.value =
                    daily.mutableState.value.copy(learnedCountCore = nextCoreCount.coerceAtLeast(0))
                // The overall progress total also grows by one, capped at the book's total.
                appState.setProgressTotal(
                    (
                        appState.createProgressTotalView().value + 1
                    ).coerceAtMost(
                        appState.createBookTotalView().value,
                    ),
                )
                val effectiveRoot = primaryRoot
                // A root is counted once per day: add fails for a root already in the set, and the
                // stored count is the set's size rather than an increment.
                if (!effectiveRoot.isNullOrBlank() && completedLearnedPrimaryRoots.add(effectiveRoot)) {
                    daily.mutableState.value =
                        daily.mutableState.value.copy(
                            learnedPrimaryRootCountCore = completedLearnedPrimaryRoots.size.coerceAtLeast(0),
                        )
                }
            }
            WordDetailMode.BASIC -> {
                val nextBasicCount = (s.learnedCountBasic + 1).coerceAtMost(daily.state.value.totalCountBasic)
                daily.mutableState.value =
                    daily.mutableState.value.copy(learnedCountBasic = nextBasicCount.coerceAtLeast(0))
                appState.setProgressTotal(
                    (
                        appState.createProgressTotalView().value + 1
                    ).coerceAtMost(
                        appState.createBookTotalView().value,
                    ),
                )
            }
            WordDetailMode.EXTENSION -> {
                val nextExtensionCount =
                    (s.learnedCountExtension + 1).coerceAtMost(daily.state.value.totalCountExtension)
                daily.mutableState.value =
                    daily.mutableState.value.copy(learnedCountExtension = nextExtensionCount.coerceAtLeast(0))
                appState.setProgressTotal(
                    (
                        appState.createProgressTotalView().value + 1
                    ).coerceAtMost(
                        appState.createBookTotalView().value,
                    ),
                )
            }
            WordDetailMode.REVIEW -> {
                val nextReviewCount = (s.reviewCount + 1).coerceAtMost(daily.state.value.reviewTotal)
                daily.mutableState.value =
                    daily.mutableState.value.let {
                        // Clamped into 0..reviewTotal against the state being replaced, not the
                        // earlier snapshot.
                        it.copy(reviewCount = nextReviewCount.coerceIn(0, it.reviewTotal))
                    }
            }
            WordDetailMode.HIGH_RISK -> {
                appState.setProgressTotal(
                    (appState.createProgressTotalView().value + 1).coerceAtMost(appState.createBookTotalView().value),
                )
                // Counts toward the daily plan bucket of the word's level
                when (effectiveWordLevel) {
                    0 -> {
                        val nextBasicCount =
                            (daily.state.value.learnedCountBasic + 1).coerceAtMost(daily.state.value.totalCountBasic)
                        daily.mutableState.value =
                            daily.mutableState.value.copy(learnedCountBasic = nextBasicCount.coerceAtLeast(0))
                    }
                    1 -> {
                        val nextCoreCount =
                            (daily.state.value.learnedCountCore + 1).coerceAtMost(daily.state.value.totalCountCore)
                        daily.mutableState.value =
                            daily.mutableState.value.copy(learnedCountCore = nextCoreCount.coerceAtLeast(0))
                        if (!primaryRoot.isNullOrBlank() && completedLearnedPrimaryRoots.add(primaryRoot)) {
                            daily.mutableState.value =
                                daily.mutableState.value.copy(
                                    learnedPrimaryRootCountCore = completedLearnedPrimaryRoots.size.coerceAtLeast(0),
                                )
                        }
                    }
                    2 -> {
                        val nextExtensionCount =
                            (daily.state.value.learnedCountExtension + 1)
                                .coerceAtMost(daily.state.value.totalCountExtension)
                        daily.mutableState.value =
                            daily.mutableState.value.copy(
                                learnedCountExtension = nextExtensionCount.coerceAtLeast(0),
                            )
                    }
                }
            }
            else -> Unit
        }
        // First-ever learns raise exactly one lifetime counter chosen by level and leave the other
        // two as read. Level 0 raises the second argument, level 1 the first and level 2 the
        // third. The cumulative learned count is raised for every level.
        if (isFirstEverLearn) {
            when (effectiveWordLevel) {
                0 ->
                    appState.setProgressCounts(
                        appState.createProgressCountView().value,
                        appState.createProgressStudyView().value + 1,
                        appState.progressHolder.state.value.extensionWordsLearned,
                    )
                1 ->
                    appState.setProgressCounts(
                        appState.createProgressCountView().value + 1,
                        appState.createProgressStudyView().value,
                        appState.progressHolder.state.value.extensionWordsLearned,
                    )
                2 ->
                    appState.setProgressCounts(
                        appState.createProgressCountView().value,
                        appState.createProgressStudyView().value,
                        appState.progressHolder.state.value.extensionWordsLearned + 1,
                    )
            }
            appState.setCumulativeLearnedCount(appState.createSessionCountView().value + 1)
        }
    }

    /**
     * The new state is the inverse of the screen's flag, not of the stored record's, so the
     * screen's value decides the outcome.
     */
    suspend fun toggleStar(
        info: WordSupplementaryInfo,
        userId: String,
        bookId: String,
        planWordRef: PlanWordRef?,
    ): WordSupplementaryInfo {
        val newCollectedState = !info.isCollected
        val existing =
            getOrCreateProgress(
                info = info,
                userId = userId,
                bookId = bookId,
                planWordRef = planWordRef,
            )

        repositoryImpl.save(
            existing.copy(
                isCollected = newCollectedState,
                localModifiedTime = nowMillis(),
            ),
        )
        userProgressSyncManager.markChanged("toggle_collect")
        return info.copy(isCollected = newCollectedState)
    }

    /**
     * Sets mastery back to 80 and leaves the scheduling fields, the correct streak and learnedAt
     * as stored. It records no study day, touches no plan row or daily counter, and applies the
     * same level mapping as submitAnswer.
     */
    suspend fun unmarkMastered(
        mode: WordDetailMode,
        info: WordSupplementaryInfo,
        userId: String,
        bookId: String,
        planWordRef: PlanWordRef?,
    ): WordSupplementaryInfo {
        val now = nowMillis()
        val existing =
            getOrCreateProgress(
                info = info,
                userId = userId,
                bookId = bookId,
                planWordRef = planWordRef,
            )
        val effectiveWordLevel =
            when (mode) {
                WordDetailMode.STUDY -> 1
                WordDetailMode.BASIC -> 0
                WordDetailMode.EXTENSION -> 2
                WordDetailMode.REVIEW,
                WordDetailMode.HIGH_RISK,
                -> 1
                WordDetailMode.FAVORITES,
                WordDetailMode.BROWSE,
                -> planWordRef?.wordLevel ?: info.wordLevel
            }
        val effectiveSortOrder = planWordRef?.orderIndex ?: existing.sortOrder

        // A fixed value below the 100 that submitAnswer assigns on mastery, so the word no longer
        // reads as fully mastered.
        val newMasteryScore = 80
        val updated =
            existing.copy(
                wordLevel = effectiveWordLevel,
                sortOrder = effectiveSortOrder,
                primaryRoot = planWordRef?.primaryRoot ?: info.primaryRoot ?: existing.primaryRoot,
                learnedAt = existing.learnedAt,
                isCollected = info.isCollected,
                userNotes = info.userNotes,
                masteryScore = newMasteryScore,
                localModifiedTime = now,
            )
        repositoryImpl.save(updated)
        userProgressSyncManager.markChanged("unmark_mastered")
        // Only the changed fields are copied back; the info's scheduling fields stay as the screen
        // last had them.
        return info.copy(
            primaryRoot = updated.primaryRoot,
            masteryScore = newMasteryScore,
            isCollected = updated.isCollected,
            userNotes = updated.userNotes,
        )
    }
}
