package braneno.app.data.local.db.dao

import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.di2.DaoQueryDispatcher
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity

/**
 * Every call goes through DBUtil.performSuspending with (isReadOnly, inTransaction), as the named
 * arguments in updateStatus show. Reads pass (true, false). Writes pass (false, true), so each
 * write, including bulk deletes, runs inside its own transaction.
 */
class DailyReviewWordDaoImpl(
        val db: RoomDatabase
) : DailyReviewWordDao {
    companion object {
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    val __insertionAdapterOfDailyReviewWordEntity =
            DailyReviewWordInsertionAdapter()

    val __updateAdapterOfDailyReviewWordEntity =
            DailyReviewWordUpdateAdapter()

    val __deletionAdapterOfDailyReviewWordEntity =
            DailyReviewWordDeletionAdapter()

    /**
     * insert, update and delete share DailyReviewWriteAction and differ only in the trailing
     * number, so that number must stay distinct per operation.
     */
    override suspend fun insert(entity: DailyReviewWordEntity) = performSuspending(db, false, true, DailyReviewWriteAction(this, entity, 0))

    override suspend fun update(entity: DailyReviewWordEntity) { performSuspending(db, false, true, DailyReviewWriteAction(this, entity, 1)) }

    override suspend fun delete(entity: DailyReviewWordEntity) { performSuspending(db, false, true, DailyReviewWriteAction(this, entity, 2)) }

    override suspend fun insertAll(entities: List<DailyReviewWordEntity>) { performSuspending(db, false, true, ConnectionAction(0, this, entities)) }

    override suspend fun deleteAll() { performSuspending(db, false, true, DaoQueryDispatcher(8)) }

    override suspend fun deleteById(id: Long) { performSuspending(db, false, true, androidx.compose.foundation.text.c(id, 7)) }

    override suspend fun getById(id: Long): DailyReviewWordEntity? = performSuspending(db, true, false, androidx.compose.foundation.text.c(id, 6))

    override suspend fun getAll(): List<DailyReviewWordEntity> = performSuspending(db, true, false, DaoQueryDispatcher(7))

    /**
     * The flow is tied to the "daily_review_word" table name. It re-runs the query whenever that
     * table is invalidated, not only when rows for this user and date change.
     */
    override fun observeByUserAndDate(userId: String, planDate: Int): Flow<List<DailyReviewWordEntity>> = createFlow(db, false, arrayOf("daily_review_word"), WordStudyQuery(userId, planDate, 4))

    override suspend fun getByUserAndDate(userId: String, planDate: Int): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordStudyQuery(userId, planDate, 5))

    override suspend fun getByRound(
        userId: String,
        bookId: String,
        planDate: Int,
        round: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordStudyQuery2(userId, bookId, planDate, round, 0))

    override suspend fun getByWordLevel(
        userId: String,
        bookId: String,
        planDate: Int,
        level: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordStudyQuery2(userId, bookId, planDate, level, 1))

    override suspend fun getByprimaryRoot(
        userId: String,
        bookId: String,
        planDate: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 9))

    /**
     * Registers the same table name as observeByUserAndDate, so any write to the table refreshes
     * both flows.
     */
    override fun observeByUserAndBook(
        userId: String,
        bookId: String,
        planDate: Int
    ): Flow<List<DailyReviewWordEntity>> = createFlow(db, false, arrayOf("daily_review_word"), WordProgressQuery(userId, bookId, planDate, 7))

    override suspend fun getByUserAndBook(
        userId: String,
        bookId: String,
        planDate: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 11))

    override suspend fun getUnreviewedByUserAndBook(
        userId: String,
        bookId: String,
        planDate: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 3))

    override suspend fun countByUserAndBook(userId: String, bookId: String, planDate: Int): Int = performSuspending(db, true,
            false, WordProgressQuery(userId, bookId, planDate, 4))

    override suspend fun countReviewedByUserAndBook(
        userId: String,
        bookId: String,
        planDate: Int
    ): Int = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 2))

    override suspend fun getFirstUnreviewedOrderIndex(
        userId: String,
        bookId: String,
        planDate: Int
    ): Int? = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 1))

    override suspend fun getByOrderRange(
        userId: String,
        bookId: String,
        planDate: Int,
        orderStart: Int,
        orderEnd: Int,
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, DaoQueryFunction(userId, bookId, planDate, orderStart, orderEnd, 2))

    override suspend fun getFirstUnreviewedOrderIndexInRange(
        userId: String,
        bookId: String,
        planDate: Int,
        orderStart: Int,
        orderEnd: Int,
    ): Int? = performSuspending(db, true, false, DaoQueryFunction(userId, bookId, planDate, orderStart, orderEnd, 1))

    override suspend fun getTodayCount(userId: String, bookId: String, planDate: Int): Int = performSuspending(db,
            true, false, WordProgressQuery(userId, bookId, planDate, 5))

    /**
     * planDate is nullable here, unlike in every other method, so callers may pass null.
     */
    override suspend fun hasPlan(userId: String, bookId: String, planDate: Int?): Boolean = performSuspending(db, true, false,
            androidx.compose.foundation.o(13, userId, bookId, planDate))

    override suspend fun deleteByUserAndBook(userId: String, bookId: String, planDate: Int) { performSuspending(db, false, true, WordProgressQuery(userId, bookId, planDate, 10)) }

    override suspend fun updateStatus(
        userId: String,
        bookId: String,
        planDate: Int,
        wordId: Long,
        status: Int,
        timestamp: Long,
    ) {
        // Variant 0 is required here. DailyReviewWordStatusUpdate writes daily_review_word and
        // reviewed_at only for 0. Any other value would update daily_study_word and completed_at
        // instead.
        performSuspending(
            db = db,
            isReadOnly = false,
            inTransaction = true,
            block = DailyReviewWordStatusUpdate(status, timestamp, userId, bookId, planDate, wordId, 0),
        )
    }

    override suspend fun deleteByUserId(userId: String) { performSuspending(db, false, true, androidx.room.support.RoomQueryFunction(userId, 18)) }

    override suspend fun deleteByDate(userId: String, bookId: String, planDate: Int) { performSuspending(db, false, true, WordProgressQuery(userId, bookId, planDate, 6)) }

    override suspend fun deleteOlderThanDate(userId: String, bookId: String, planDate: Int) { performSuspending(db, false, true, WordProgressQuery(userId, bookId, planDate, 8)) }

    /**
     * Takes no planDate, unlike deleteByDate and deleteOlderThanDate, which also receive one.
     */
    override suspend fun deleteAllByBook(userId: String, bookId: String) { performSuspending(db, false, true, DaoConnectionBlock(userId, bookId, 0)) }
}
