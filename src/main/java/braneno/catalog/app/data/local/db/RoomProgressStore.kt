/*
 * Wraps four Room DAOs in suspend functions that convert rows to app models on read and back to
 * entities on write. They cover per-word progress, daily study and review plans, and clearing a
 * book's state. A plan save replaces the plan for one user, book and date by deleting it and then
 * inserting the new items. Sync work pairs getUnsyncedBookIds and getUnsyncedProgress with a
 * markSynced call for each word.
 */
package braneno.catalog.app.data.local.db

import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import app.model.BookWordRef
import app.model.ReviewPlanItem
import app.model.StudyPlanItem
import app.model.UserWordProgress

class RoomProgressStore(
    private val progressDao: UserWordProgressDao,
    private val dailyStudyDao: DailyStudyWordDao,
    private val dailyReviewDao: DailyReviewWordDao,
    private val userProfileDao: UserProfileDao,
) {

    // ---- Word progress ----

    suspend fun getWordProgress(userId: String, bookId: String, wordId: Long): UserWordProgress? =
        progressDao.getByUserAndBookAndWord(userId, bookId, wordId)?.toUserWordProgressModel()

    /**
     * Results come back in batch order, so 1200 ids run as batches of 500, 500 and 200. Ids
     * without a stored row are simply absent, so the list can be shorter than the input.
     */
    suspend fun getWordProgressByIds(
        userId: String,
        bookId: String,
        wordIds: List<Long>,
    ): List<UserWordProgress> {
        // Non-positive ids and duplicates are dropped before querying, so [3, 0, 3, -1, 7] becomes
        // [3, 7]. If nothing is left, the method returns without calling the DAO.
        val sanitizedWordIds = wordIds.filter { it > 0 }.distinct()
        if (sanitizedWordIds.isEmpty()) return emptyList()
        // Look the ids up in batches of 500
        return sanitizedWordIds
            .chunked(500)
            .flatMap { batch ->
                progressDao.getByUserAndBookAndWords(userId, bookId, batch)
            }
            .map { it.toUserWordProgressModel() }
    }

    suspend fun getPagedWordProgress(
        userId: String,
        bookId: String,
        limit: Int,
        offset: Int,
    ): List<UserWordProgress> = progressDao.getPagedByUserAndBook(userId, bookId, limit, offset)
        .map { it.toUserWordProgressModel() }

    suspend fun getUnsyncedProgress(userId: String, bookId: String, limit: Int): List<UserWordProgress> =
        progressDao.getUnsyncedByUserAndBook(userId, bookId, limit).map { it.toUserWordProgressModel() }

    suspend fun getUnsyncedBookIds(userId: String): List<String> = progressDao.getUnsyncedBookIds(userId)

    suspend fun saveWordProgress(progressList: List<UserWordProgress>) {
        if (progressList.isEmpty()) return
        progressDao.upsertAll(progressList.map { it.toUserWordProgressEntity() })
    }

    suspend fun getHighRiskWordsByLevel(
        userId: String,
        bookId: String,
        level: Int,
        maxMastery: Int,
    ): List<UserWordProgress> =
        progressDao.getWeakLearnedByLevel(userId, bookId, level, maxMastery)
            .map { it.toUserWordProgressModel() }

    /**
     * Loads every collected row for the user across all books and filters by bookId in memory, so
     * the cost follows the size of the user's whole collection.
     */
    suspend fun getCollectedWordsByBook(userId: String, bookId: String): List<UserWordProgress> =
        progressDao.getCollectedByUser(userId).filter { it.bookId == bookId }.map { it.toUserWordProgressModel() }

    suspend fun markSynced(userId: String, bookId: String, wordId: Long, syncedAtMs: Long) {
        // The version check lives entirely in the DAO query. This method returns nothing, so
        // callers cannot tell whether a row was marked.
        progressDao.markSyncedIfVersionMatches(userId, bookId, wordId, syncedAtMs)
    }

    suspend fun insertWordProgress(userId: String, bookId: String, defaults: List<BookWordRef>) {
        if (defaults.isEmpty()) return
        // Each new row sets only identity, level, sort order and root from the ref; every other
        // field takes the entity's constructor defaults.
        progressDao.insertIgnore(defaults.map { ref ->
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

    // ---- Daily study plan ----

    suspend fun getDailyStudyPlan(userId: String, bookId: String, planDate: Int): List<StudyPlanItem> =
        dailyStudyDao.getByUserAndBook(userId, bookId, planDate).map { it.toStudyPlanItemModel() }

    suspend fun saveDailyStudyPlan(items: List<StudyPlanItem>) {
        if (items.isEmpty()) return
        // The first item's user, book and date decide which plan is cleared, so all items are
        // expected to share that key.
        val user = items.first().userId
        val book = items.first().bookId
        val date = items.first().planDate
        // Deleting before inserting makes the save a full replacement of that day's plan. The two
        // calls are not wrapped in a transaction here.
        dailyStudyDao.deleteByUserAndBook(user, book, date)
        dailyStudyDao.insertAll(items.map { it.toDailyStudyWordEntity() })
    }

    // ---- Daily review plan ----

    suspend fun getDailyReviewPlan(userId: String, bookId: String, planDate: Int): List<ReviewPlanItem> =
        dailyReviewDao.getByUserAndBook(userId, bookId, planDate).map { it.toReviewPlanItemModel() }

    suspend fun saveDailyReviewPlan(items: List<ReviewPlanItem>) {
        if (items.isEmpty()) return
        val user = items.first().userId
        val book = items.first().bookId
        val date = items.first().planDate
        dailyReviewDao.deleteByUserAndBook(user, book, date)
        dailyReviewDao.insertAll(items.map { it.toDailyReviewWordEntity() })
    }

    /**
     * Removes the progress rows plus the study and review plans of every date for the book.
     * deleteUserBookProgress below removes only the progress rows.
     */
    suspend fun deleteBookProgressState(userId: String, bookId: String) {
        progressDao.deleteByUserAndBook(userId, bookId)
        dailyStudyDao.deleteAllByBook(userId, bookId)
        dailyReviewDao.deleteAllByBook(userId, bookId)
    }

    suspend fun deleteUserBookProgress(userId: String, bookId: String) {
        progressDao.deleteByUserAndBook(userId, bookId)
    }

}
