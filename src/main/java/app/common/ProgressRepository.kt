package app.common

import app.model.BookWordRef
import app.model.ReviewPlanItem
import app.model.StudyPlanItem
import app.model.UserWordProgress
import kotlinx.coroutines.flow.Flow

/**
 * The user's word progress, daily plans and progress sync for one user and book; every write is
 * queued in the change outbox for the next push.
 */
interface ProgressRepository {
    /**
     * Null when the word has no progress row.
     */
    suspend fun getWordProgress(userId: String, bookId: String, wordId: Long): UserWordProgress?

    suspend fun getWordProgress(userId: String, bookId: String, wordIds: List<Long>): List<UserWordProgress>

    /** Creates default rows for refs without progress; existing rows are kept. */
    suspend fun ensureWordProgress(userId: String, bookId: String, refs: List<BookWordRef>)

    suspend fun save(progress: UserWordProgress)

    suspend fun getCollectedProgress(userId: String, bookId: String): List<UserWordProgress>

    suspend fun getHighRiskWordProgress(userId: String, bookId: String, limit: Int): List<UserWordProgress>

    suspend fun getRecentPrimaryRootsPaged(userId: String, bookId: String, limit: Int, offset: Int): List<String>

    /**
     * The batch setters are keyed by language codes, not by a user and book.
     */
    suspend fun setCollectedBatch(sourceLangCode: String, targetLangCode: String, wordIds: List<Long>, collected: Boolean)

    suspend fun setKnownBatch(sourceLangCode: String, targetLangCode: String, wordIds: List<Long>, known: Boolean)

    /**
     * Argument order differs: level comes first here and last in getMasteredCountByLevel. Named
     * arguments avoid swapped values.
     */
    suspend fun getLearnedCountByLevel(level: Int, userId: String, bookId: String): Int

    suspend fun getMasteredCountByLevel(userId: String, bookId: String, level: Int): Int

    fun observeLearnedCountByLevel(userId: String, bookId: String, level: Int): Flow<Int>

    fun observeMasteredCountByLevel(userId: String, bookId: String, level: Int): Flow<Int>

    fun observeFavoriteCountByBook(userId: String, bookId: String): Flow<Int>

    /**
     * startOrderIndex is inclusive and endOrderIndexExclusive is not, so 0 and 20 cover order
     * indexes 0 to 19.
     */
    suspend fun getStudyPlanItems(
        userId: String,
        bookId: String,
        level: Int,
        startOrderIndex: Int,
        endOrderIndexExclusive: Int,
        wordLevel: Int,
    ): List<StudyPlanItem>

    /** Order index of the first unfinished word in the range, or null when all are done. */
    suspend fun getStudyCursor(
        userId: String,
        bookId: String,
        level: Int,
        startOrderIndex: Int,
        endOrderIndexExclusive: Int,
        wordLevel: Int,
    ): Int?

    suspend fun getReviewPlanItems(
        userId: String,
        bookId: String,
        level: Int,
        startOrderIndex: Int,
        endOrderIndexExclusive: Int,
    ): List<ReviewPlanItem>

    /**
     * Uses the same half-open range as getReviewPlanItems.
     */
    suspend fun getReviewCursor(
        userId: String,
        bookId: String,
        level: Int,
        startOrderIndex: Int,
        endOrderIndexExclusive: Int,
    ): Int?

    suspend fun loadStudyItems(planDate: Int, userId: String, bookId: String): List<StudyPlanItem>

    /**
     * planDate comes first here, while the range queries start with userId.
     */
    suspend fun loadReviewItems(planDate: Int, userId: String, bookId: String): List<ReviewPlanItem>

    /** Drops the book's progress, plans, queued changes and pull cursor on this device. */
    suspend fun clearProgressForUserBook(userId: String, bookId: String)

    suspend fun getPendingBookIds(userId: String): List<String>

    /** Uploads queued changes in batches; false when a batch failed and stays queued. */
    suspend fun pushPendingChanges(userId: String, bookId: String): Boolean

    /** Pulls server changes after the stored cursor; rows with queued local changes are kept. */
    suspend fun pullRemoteChanges(userId: String, bookId: String): Boolean
}
