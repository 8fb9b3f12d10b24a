/*
 * Keeps per-word learning progress for a user and book in Room, reads the daily study and review
 * plans, and syncs progress with the server. Every local edit goes through save, which writes the
 * row as unsynced and queues an outbox change; pushPendingChanges later drains that outbox in
 * batches and sends the rows' current state. pullRemoteChanges pages server records from a stored
 * cursor and leaves rows with unsynced edits untouched, so local edits win until they are pushed.
 * The server's progress generation is kept per user and book in progressStore, sent with each
 * push, and refreshed from each push and pull reply.
 */
package braneno.fu.app.data.repository.impl

import app.common.ProgressRepository
import app.model.BookWordRef
import app.model.ReviewPlanItem
import app.model.StudyPlanItem
import app.model.UserWordProgress
import app.remote.dto.ProgressPushRequest
import app.remote.dto.UserProgressPullDto
import app.remote.dto.UserProgressPushDto
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.ProgressChangeOutboxDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.remote.api.KtorUserSyncApi
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.catalog.app.data.local.db.RoomProgressOutboxStore
import braneno.catalog.app.data.local.db.toReviewPlanItemModel
import braneno.catalog.app.data.local.db.toStudyPlanItemModel
import braneno.catalog.app.data.local.db.toUserWordProgressEntity
import braneno.catalog.app.data.local.db.toUserWordProgressModel
import braneno.fu.app.data.local.db.entity.ProgressChangeOutboxEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.keyvalue.TokenManager
import coil3.network.g
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The three plan and progress DAOs are public because the daily plan builders cast the repository
 * to this class and insert plan rows or query due words through them directly.
 */
class ProgressRepositoryImpl internal constructor(
    val progressDao: UserWordProgressDao,
    val studyPlanDao: DailyStudyWordDao,
    val reviewPlanDao: DailyReviewWordDao,
    private val outboxDao: ProgressChangeOutboxDao,
    private val outboxStore: RoomProgressOutboxStore,
    private val progressStore: ProgressStore,
    private val userSyncApi: KtorUserSyncApi,
    private val tokenManager: TokenManager,
) : ProgressRepository {

    /**
     * Looks up one word's row; null when the word has no progress row.
     */
    override suspend fun getWordProgress(userId: String, bookId: String, wordId: Long): UserWordProgress? =
        progressDao.getByUserAndBookAndWord(userId, bookId, wordId)?.toUserWordProgressModel()

    /**
     * Duplicates are removed first, so each word is queried once; words without a row are dropped,
     * so the result can be shorter than wordIds and follows its first-occurrence order.
     */
    override suspend fun getWordProgress(userId: String, bookId: String, wordIds: List<Long>): List<UserWordProgress> =
        wordIds.distinct().mapNotNull { getWordProgress(userId, bookId, it) }

    /**
     * Creates bare rows for the given words, with only ids, level, order and root set; an empty
     * list returns before any DAO call.
     */
    override suspend fun ensureWordProgress(userId: String, bookId: String, refs: List<BookWordRef>) {
        if (refs.isEmpty()) return
        progressDao.insertIgnore(refs.map { ref ->
            UserWordProgressEntity(
                userId = userId,
                bookId = bookId,
                wordId = ref.wordId,
                wordLevel = ref.wordLevel,
                sortOrder = ref.sortOrder,
                primaryRoot = ref.primaryRoot,
            )
        })
    }

    /** Writes the row as unsynced and queues one outbox change for it. */
    override suspend fun save(progress: UserWordProgress) {
        // isSynced false is what makes pullRemoteChanges skip this word until a push has marked it
        // synced.
        val row = progress.copy(isSynced = false)
        progressDao.upsert(row.toUserWordProgressEntity())
        // Each save queues one more change with a random UUID id, so three saves of one word leave
        // three outbox entries; the push deletes them by these ids.
        outboxDao.insertIgnore(
            ProgressChangeOutboxEntity(
                localChangeId = UUID.randomUUID().toString(),
                userId = row.userId,
                bookId = row.bookId,
                wordId = row.wordId,
                localModifiedTime = row.localModifiedTime,
                createdAt = g.r(),
            )
        )
    }

    /**
     * The DAO query covers every book of the user, so the book filter runs in memory.
     */
    override suspend fun getCollectedProgress(userId: String, bookId: String): List<UserWordProgress> =
        progressDao.getCollectedByUser(userId).filter { it.bookId == bookId }.map { it.toUserWordProgressModel() }

    /** Learned core words below full mastery, weakest first. */
    override suspend fun getHighRiskWordProgress(userId: String, bookId: String, limit: Int): List<UserWordProgress> =
        progressDao.getWeakLearnedByLevel(userId, bookId, 1, 100).take(limit).map { it.toUserWordProgressModel() }

    override suspend fun getRecentPrimaryRootsPaged(userId: String, bookId: String, limit: Int, offset: Int): List<String> =
        progressDao.getRecentPrimaryRoots(userId, bookId, limit, offset)

    /**
     * Sets isCollected on each listed word that has a progress row, saving each one so the change
     * is queued for push.
     */
    override suspend fun setCollectedBatch(sourceLangCode: String, targetLangCode: String, wordIds: List<Long>, collected: Boolean) {
        updateEach(sourceLangCode, targetLangCode, wordIds) { it.copy(isCollected = collected) }
    }

    /**
     * Marking known only raises values and fills missing times, so a word already further along
     * keeps its schedule; marking unknown resets the schedule but keeps learnedAt, notes and the
     * collected flag.
     */
    override suspend fun setKnownBatch(sourceLangCode: String, targetLangCode: String, wordIds: List<Long>, known: Boolean) {
        val now = g.r()
        updateEach(sourceLangCode, targetLangCode, wordIds) { cur ->
            if (known) {
                // The interval is at least 7; for example, 3 becomes 7 and 10 stays 10. When
                // nextReviewTime is missing it is set to the interval in days times 86,400,000 ms
                // per day after now.
                val interval = maxOf(cur.interval, 7)
                cur.copy(
                    learnedAt = cur.learnedAt ?: now,
                    easinessFactor = maxOf(cur.easinessFactor, 2.3),
                    interval = interval,
                    repetitionCount = maxOf(cur.repetitionCount, 1),
                    masteryScore = maxOf(cur.masteryScore, 100),
                    consecutiveCorrect = maxOf(cur.consecutiveCorrect, 1),
                    lastReviewTime = cur.lastReviewTime ?: now,
                    nextReviewTime = cur.nextReviewTime ?: (now + interval * 86_400_000L),
                )
            } else {
                // The reset sets the easiness factor to 2.5, zeroes the counters, stamps
                // lastReviewTime, and clears nextReviewTime, so the word has no scheduled review.
                cur.copy(
                    easinessFactor = 2.5, interval = 0, repetitionCount = 0, masteryScore = 0,
                    consecutiveCorrect = 0, lastReviewTime = now, nextReviewTime = null,
                )
            }
        }
    }

    // Words without a progress row are skipped.
    private suspend fun updateEach(userId: String, bookId: String, wordIds: List<Long>, change: (UserWordProgress) -> UserWordProgress) {
        // All words in one batch get the same localModifiedTime, and each one goes through save,
        // so the batch queues one outbox change per word.
        val now = g.r()
        getWordProgress(userId, bookId, wordIds).forEach { save(change(it).copy(localModifiedTime = now)) }
    }

    /**
     * Here level comes first, unlike the DAO call and the mastered-count variant, so callers must
     * pass the arguments in this order.
     */
    override suspend fun getLearnedCountByLevel(level: Int, userId: String, bookId: String): Int =
        progressDao.getLearnedCountByLevel(userId, bookId, level)

    override suspend fun getMasteredCountByLevel(userId: String, bookId: String, level: Int): Int =
        progressDao.getMasteredCountByLevel(userId, bookId, level)

    override fun observeLearnedCountByLevel(userId: String, bookId: String, level: Int): Flow<Int> =
        progressDao.observeLearnedCountByLevel(userId, bookId, level)

    override fun observeMasteredCountByLevel(userId: String, bookId: String, level: Int): Flow<Int> =
        progressDao.observeMasteredCountByLevel(userId, bookId, level)

    /**
     * Each emission of the user's collected count across all books triggers a fresh read, and only
     * this book's collected rows are counted.
     */
    override fun observeFavoriteCountByBook(userId: String, bookId: String): Flow<Int> =
        progressDao.observeCollectedCount(userId).map { getCollectedProgress(userId, bookId).size }

    /**
     * The plan date comes from g.M(), the same call the plan builders use for the date they write,
     * so these reads see the rows those builders insert.
     */
    override suspend fun getStudyPlanItems(
        userId: String,
        bookId: String,
        level: Int,
        startOrderIndex: Int,
        endOrderIndexExclusive: Int,
        wordLevel: Int,
    ): List<StudyPlanItem> = studyPlanDao.getByWordLevelAndOrderRange(
        userId, bookId, g.M(), wordLevel, startOrderIndex, endOrderIndexExclusive,
    ).map { it.toStudyPlanItemModel() }

    /**
     * Returns the DAO's answer as is; a null passes through to the caller.
     */
    override suspend fun getStudyCursor(
        userId: String,
        bookId: String,
        level: Int,
        startOrderIndex: Int,
        endOrderIndexExclusive: Int,
        wordLevel: Int,
    ): Int? = studyPlanDao.getFirstUncompletedOrderIndexByLevelInRange(
        userId, bookId, g.M(), wordLevel, startOrderIndex, endOrderIndexExclusive,
    )

    override suspend fun getReviewPlanItems(
        userId: String,
        bookId: String,
        level: Int,
        startOrderIndex: Int,
        endOrderIndexExclusive: Int,
    ): List<ReviewPlanItem> = reviewPlanDao.getByOrderRange(userId, bookId, g.M(), startOrderIndex, endOrderIndexExclusive)
        .map { it.toReviewPlanItemModel() }

    override suspend fun getReviewCursor(
        userId: String,
        bookId: String,
        level: Int,
        startOrderIndex: Int,
        endOrderIndexExclusive: Int,
    ): Int? = reviewPlanDao.getFirstUnreviewedOrderIndexInRange(userId, bookId, g.M(), startOrderIndex, endOrderIndexExclusive)

    /**
     * Unlike the range reads above, the two load methods take the plan date from the caller.
     */
    override suspend fun loadStudyItems(planDate: Int, userId: String, bookId: String): List<StudyPlanItem> =
        studyPlanDao.getByUserAndBook(userId, bookId, planDate).map { it.toStudyPlanItemModel() }

    override suspend fun loadReviewItems(planDate: Int, userId: String, bookId: String): List<ReviewPlanItem> =
        reviewPlanDao.getByUserAndBook(userId, bookId, planDate).map { it.toReviewPlanItemModel() }

    /**
     * Deletes progress rows, both plans and the outbox for the book, then resets the stored sync
     * state; dropping the outbox means unpushed local edits for the book are discarded.
     */
    override suspend fun clearProgressForUserBook(userId: String, bookId: String) {
        progressDao.deleteByUserAndBook(userId, bookId)
        studyPlanDao.deleteAllByBook(userId, bookId)
        reviewPlanDao.deleteAllByBook(userId, bookId)
        outboxDao.deleteByUserAndBook(userId, bookId)
        progressStore.resetProgress(userId, bookId)
    }

    /**
     * Lists the books that still have outbox entries, so a caller can push each one in turn.
     */
    override suspend fun getPendingBookIds(userId: String): List<String> = outboxStore.getPendingBookIds(userId)

    /**
     * Loops over batches of up to PUSH_BATCH changes: it returns true once the outbox is empty,
     * and false at the first failed batch, leaving that batch queued.
     */
    override suspend fun pushPendingChanges(userId: String, bookId: String): Boolean {
        while (true) {
            val changes = outboxStore.getPendingChanges(PUSH_BATCH, userId, bookId)
            if (changes.isEmpty()) return true
            // A change whose word no longer has a progress row is not uploaded, but it is still
            // deleted with its batch once the push succeeds.
            val uploads = changes.mapNotNull { change ->
                getWordProgress(userId, bookId, change.wordId)?.let { PendingUploadProgress(change, it) }
            }
            // runCatching turns a thrown exception into a failed result, so network errors take
            // the same path as a rejected reply.
            val response = runCatching {
                userSyncApi.pushUserProgress(
                    ProgressPushRequest(
                        bookId = bookId,
                        deviceId = tokenManager.getDeviceId(),
                        progressGeneration = progressStore.getProgressGeneration(userId, bookId),
                        records = uploads.map { it.toPushDto() },
                    )
                )
            }
            val result = response.getOrNull()
            if (result == null || !result.isSuccess) {
                // The failure text prefers the exception message, then the server's message, then
                // a fixed fallback; the whole batch is recorded with it.
                val message = response.exceptionOrNull()?.message ?: result?.message ?: "push failed"
                outboxStore.recordFailure(changes, g.r(), message)
                return false
            }
            // A generation of zero or less in the reply leaves the stored one unchanged.
            result.data?.progressGeneration?.takeIf { it > 0 }?.let {
                progressStore.setProgressGeneration(it, userId, bookId)
            }
            // Outbox entries are removed before rows are marked synced, so an interruption between
            // the two steps leaves rows unsynced rather than re-sending old changes.
            outboxDao.deleteByLocalChangeIds(changes.map { it.localChangeId })
            uploads.forEach {
                // Each upload passes its own change's localModifiedTime; a row edited again after
                // this change was queued carries a newer time than the one passed here.
                progressDao.markSyncedIfVersionMatches(userId, bookId, it.progress.wordId, it.change.localModifiedTime)
            }
        }
    }

    /**
     * The pull resumes from the last cursor that was saved for this user and book.
     */
    override suspend fun pullRemoteChanges(userId: String, bookId: String): Boolean {
        var cursor = progressStore.getLastProgressUpdate(userId, bookId)
        while (true) {
            // A thrown exception, a failed reply or a missing page ends the pull with false;
            // cursors saved on earlier pages remain.
            val result = runCatching {
                userSyncApi.fetchUserProgress(bookId, cursor, PULL_LIMIT, tokenManager.getDeviceId())
            }.getOrNull()
            val page = result?.data
            if (result == null || !result.isSuccess || page == null) return false
            // A row with an unsynced local change keeps the local state; the next push sends it.
            val rows = page.records.filter { dto ->
                progressDao.findProgress(userId, bookId, dto.wordId)?.isSynced != false
            }.map { it.toEntity(userId) }
            // An empty page, or one where every record was skipped, writes nothing to the progress
            // table.
            if (rows.isNotEmpty()) progressDao.upsertAll(rows)
            // Generation and reset time are stored only when the page carries a positive value.
            if (page.progressGeneration > 0) progressStore.setProgressGeneration(page.progressGeneration, userId, bookId)
            if (page.progressResetAt > 0) progressStore.setProgressResetAt(page.progressResetAt, userId, bookId)
            // A cursor that does not move ends the loop even when the server reports more.
            val advanced = page.nextCursor > cursor
            // The cursor is saved after each page, so a pull that fails later restarts from here;
            // for example, cursor 100 with nextCursor 250 stores 250, while nextCursor 100 stops
            // the loop.
            if (advanced) {
                cursor = page.nextCursor
                progressStore.setLastProgressUpdate(cursor, userId, bookId)
            }
            // The initial sync is flagged as done only on a successful finish, never on an early
            // false return.
            if (!page.hasMore || !advanced) {
                progressStore.setInitialSyncDone(userId, bookId, true)
                return true
            }
        }
    }

    /**
     * Only localChangeId comes from the outbox change; every other field is read from the row as
     * it is now, so several queued changes for one word all upload its latest state.
     */
    private fun PendingUploadProgress.toPushDto(): UserProgressPushDto = UserProgressPushDto(
        localChangeId = change.localChangeId,
        wordId = progress.wordId,
        wordLevel = progress.wordLevel,
        sortOrder = progress.sortOrder,
        primaryRoot = progress.primaryRoot,
        learnedAt = progress.learnedAt,
        isCollected = progress.isCollected,
        userNotes = progress.userNotes,
        easinessFactor = progress.easinessFactor,
        interval = progress.interval,
        repetitionCount = progress.repetitionCount,
        masteryScore = progress.masteryScore,
        consecutiveCorrect = progress.consecutiveCorrect,
        lastReviewTime = progress.lastReviewTime,
        nextReviewTime = progress.nextReviewTime,
    )

    /**
     * The server's halfLife fills the local interval, and updatedAt becomes localModifiedTime; the
     * row is stored as already synced.
     */
    private fun UserProgressPullDto.toEntity(userId: String): UserWordProgressEntity = UserWordProgressEntity(
        userId = userId,
        bookId = bookId,
        wordId = wordId,
        wordLevel = wordLevel,
        sortOrder = sortOrder,
        primaryRoot = primaryRoot,
        learnedAt = learnedAt,
        isCollected = isCollected,
        userNotes = userNotes,
        easinessFactor = easinessFactor,
        interval = halfLife,
        repetitionCount = repetitionCount,
        masteryScore = masteryScore,
        consecutiveCorrect = consecutiveCorrect,
        lastReviewTime = lastReviewTime,
        nextReviewTime = nextReviewTime,
        isSynced = true,
        localModifiedTime = updatedAt,
    )

    /**
     * PUSH_BATCH caps the changes sent per push request; PULL_LIMIT is the page size asked of the
     * server on each pull.
     */
    private companion object {
        const val PUSH_BATCH = 200
        const val PULL_LIMIT = 500
    }
}
