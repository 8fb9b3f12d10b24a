/*
 * Implements the DailyReviewWordDao contract for the daily_review_word table over a Room database.
 * Every call runs a block on a SQLite connection through performSuspending: writes pass isReadOnly
 * false and inTransaction true, and reads pass isReadOnly true and inTransaction false. Entity
 * insert, update and delete go through three adapter fields. A few statements are written inline
 * here and map rows with the private query helper. The other methods hand off to separate block
 * objects that take the call's arguments plus a variant number, and their results are cast to the
 * declared return type.
 */
package braneno.app.data.local.db.dao

import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity

/**
 * Covers the unchecked casts of the delegated block results to List and Flow types, whose element
 * types cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class DailyReviewWordDaoImpl(
        val db: RoomDatabase
) : DailyReviewWordDao {
    companion object {
      /**
       * Reports no type converters, since every column here is bound and read as a plain Long or
       * text value.
       */
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /**
     * The three adapters are created once with the DAO and reused by every call; insert and
     * insertAll share the same insert adapter.
     */
    val __insertAdapterOfDailyReviewWordEntity =
            DailyReviewWordInsertAdapter()

    val __updateAdapterOfDailyReviewWordEntity =
            DailyReviewWordUpdateAdapter()

    val __deleteAdapterOfDailyReviewWordEntity =
            DailyReviewWordDeleteAdapter()

    /**
     * Each entity write runs inside a transaction, so an exception from the adapter rolls back
     * that call's changes.
     */
    override suspend fun insert(entity: DailyReviewWordEntity) { performSuspending(db, false, true) { __insertAdapterOfDailyReviewWordEntity.insert(it, entity) } }

    override suspend fun update(entity: DailyReviewWordEntity) { performSuspending(db, false, true) { __updateAdapterOfDailyReviewWordEntity.handle(it, entity) } }

    override suspend fun delete(entity: DailyReviewWordEntity) { performSuspending(db, false, true) { __deleteAdapterOfDailyReviewWordEntity.handle(it, entity) } }

    /**
     * Because the whole list is written in one transaction, a failure partway through leaves none
     * of the list's rows inserted.
     */
    override suspend fun insertAll(entities: List<DailyReviewWordEntity>) { performSuspending(db, false, true) { __insertAdapterOfDailyReviewWordEntity.insert(it, entities) } }

    override suspend fun deleteAll() {
        // The DELETE has no WHERE clause, so it removes every row for every user and book.
        performSuspending(db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM daily_review_word")
            // A single step runs the DELETE, and the finally block closes the statement even if
            // step throws.
            try { _stmt.step() } finally { _stmt.close() }
        }
    }

    override suspend fun deleteById(id: Long) { performSuspending(db, false, true, androidx.compose.foundation.text.c(id, 7)) }

    /**
     * The query helper binds the id to the first placeholder. firstOrNull returns null when no row
     * matches.
     */
    override suspend fun getById(id: Long): DailyReviewWordEntity? =
        performSuspending(db, true, false) { query(it, "SELECT * FROM daily_review_word WHERE id = ?", id).firstOrNull() }

    /**
     * Passing null for the id binds nothing, which fits this SQL because it has no placeholders.
     * An empty table yields an empty list.
     */
    override suspend fun getAll(): List<DailyReviewWordEntity> =
        performSuspending(db, true, false) { query(it, "SELECT * FROM daily_review_word", null) }

    /**
     * createFlow runs the block when the flow is collected and runs it again each time the
     * daily_review_word table is invalidated. Writes to other tables do not trigger a new
     * emission.
     */
    override fun observeByUserAndDate(userId: String, planDate: Int): Flow<List<DailyReviewWordEntity>> = createFlow(db, false, arrayOf("daily_review_word"), WordStudyQuery(userId, planDate, 4)) as Flow<List<DailyReviewWordEntity>>

    /**
     * This one-shot read uses the same block class as observeByUserAndDate and differs only in its
     * variant number.
     */
    override suspend fun getByUserAndDate(userId: String, planDate: Int): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordStudyQuery(userId, planDate, 5)) as List<DailyReviewWordEntity>

    /**
     * getByRound and getByWordLevel pass their fourth integer to the same block class and are told
     * apart only by the trailing 0 or 1.
     */
    override suspend fun getByRound(
        userId: String,
        bookId: String,
        planDate: Int,
        round: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordStudyQuery5(userId, bookId, planDate, round, 0)) as List<DailyReviewWordEntity>

    override suspend fun getByWordLevel(
        userId: String,
        bookId: String,
        planDate: Int,
        level: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordStudyQuery5(userId, bookId, planDate, level, 1)) as List<DailyReviewWordEntity>

    override suspend fun getByprimaryRoot(
        userId: String,
        bookId: String,
        planDate: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 9)) as List<DailyReviewWordEntity>

    override fun observeByUserAndBook(
        userId: String,
        bookId: String,
        planDate: Int
    ): Flow<List<DailyReviewWordEntity>> = createFlow(db, false, arrayOf("daily_review_word"), WordProgressQuery(userId, bookId, planDate, 7)) as Flow<List<DailyReviewWordEntity>>

    override suspend fun getByUserAndBook(
        userId: String,
        bookId: String,
        planDate: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 11)) as List<DailyReviewWordEntity>

    override suspend fun getUnreviewedByUserAndBook(
        userId: String,
        bookId: String,
        planDate: Int
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 3)) as List<DailyReviewWordEntity>

    /**
     * The delegated block's result is cast straight to Int, so the block must produce a non-null
     * number.
     */
    override suspend fun countByUserAndBook(userId: String, bookId: String, planDate: Int): Int = performSuspending(db, true,
            false, WordProgressQuery(userId, bookId, planDate, 4)) as Int

    override suspend fun countReviewedByUserAndBook(
        userId: String,
        bookId: String,
        planDate: Int
    ): Int = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 2)) as Int

    /**
     * The nullable cast lets the block hand back null as well as an index.
     */
    override suspend fun getFirstUnreviewedOrderIndex(
        userId: String,
        bookId: String,
        planDate: Int
    ): Int? = performSuspending(db, true, false, WordProgressQuery(userId, bookId, planDate, 1)) as Int?

    override suspend fun getByOrderRange(
        userId: String,
        bookId: String,
        planDate: Int,
        orderStart: Int,
        orderEnd: Int,
    ): List<DailyReviewWordEntity> = performSuspending(db, true, false, DaoQueryFunction(userId, bookId, planDate, orderStart, orderEnd, 2)) as List<DailyReviewWordEntity>

    override suspend fun getFirstUnreviewedOrderIndexInRange(
        userId: String,
        bookId: String,
        planDate: Int,
        orderStart: Int,
        orderEnd: Int,
    ): Int? = performSuspending(db, true, false, DaoQueryFunction(userId, bookId, planDate, orderStart, orderEnd, 1)) as Int?

    override suspend fun getTodayCount(userId: String, bookId: String, planDate: Int): Int = performSuspending(db,
            true, false, WordProgressQuery(userId, bookId, planDate, 5)) as Int

    /**
     * A planDate of null means any date, so the method reports whether the user has any row for
     * the book at all.
     */
    override suspend fun hasPlan(userId: String, bookId: String, planDate: Int?): Boolean = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT COUNT(*) > 0 FROM daily_review_word WHERE user_id = ? AND book_id = ? AND (? IS NULL OR plan_date = ?)")
        try {
            _stmt.bindText(1, userId)
            _stmt.bindText(2, bookId)
            // When planDate is null, both placeholders are bound to NULL, so "? IS NULL" is true
            // and any plan_date matches. When planDate is 20, both are bound to 20, so the clause
            // becomes (20 IS NULL OR plan_date = 20) and only the date test decides.
            if (planDate == null) { _stmt.bindNull(3); _stmt.bindNull(4) } else { _stmt.bindLong(3, planDate.toLong()); _stmt.bindLong(4, planDate.toLong()) }
            // COUNT(*) > 0 yields 0 or 1 in the first column. If step returns false, the method
            // returns false without reading the column.
            _stmt.step() && _stmt.getLong(0).toInt() != 0
        } finally {
            _stmt.close()
        }
    }

    /**
     * This method and the other delete methods below run their blocks as writes inside a
     * transaction, like the entity writes above.
     */
    override suspend fun deleteByUserAndBook(userId: String, bookId: String, planDate: Int) { performSuspending(db, false, true, WordProgressQuery(userId, bookId, planDate, 10)) }

    override suspend fun updateStatus(
        userId: String,
        bookId: String,
        planDate: Int,
        wordId: Long,
        status: Int,
        timestamp: Long,
    ) {
        // Variant 0 of DailyReviewWordStatusUpdate writes status and reviewed_at to the
        // daily_review_word row that matches the user, book, date and word.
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
     * Unlike deleteByDate and deleteOlderThanDate, this call takes no planDate and passes only the
     * user and book to its block.
     */
    override suspend fun deleteAllByBook(userId: String, bookId: String) { performSuspending(db, false, true, DaoConnectionBlock(userId, bookId, 0)) }

    /**
     * The helper prepares the SQL and binds an optional id to the first placeholder. It looks up
     * each column index by name once before the row loop, and getColumnIndexOrThrow throws if the
     * result has no column of that name.
     */
    private fun query(_connection: SQLiteConnection, _sql: String, id: Long?): List<DailyReviewWordEntity> {
        val _stmt = _connection.prepare(_sql)
        try {
            if (id != null) _stmt.bindLong(1, id)
            val _cId = getColumnIndexOrThrow(_stmt, "id")
            val _cUserId = getColumnIndexOrThrow(_stmt, "user_id")
            val _cBookId = getColumnIndexOrThrow(_stmt, "book_id")
            val _cWordId = getColumnIndexOrThrow(_stmt, "word_id")
            val _cWordLevel = getColumnIndexOrThrow(_stmt, "word_level")
            val _cPlanDate = getColumnIndexOrThrow(_stmt, "plan_date")
            val _cRound = getColumnIndexOrThrow(_stmt, "round")
            val _cOrderIndex = getColumnIndexOrThrow(_stmt, "order_index")
            val _cShuffleSeed = getColumnIndexOrThrow(_stmt, "shuffle_seed")
            val _cPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
            val _cBatchId = getColumnIndexOrThrow(_stmt, "batch_id")
            val _cStatus = getColumnIndexOrThrow(_stmt, "status")
            val _cReviewedAt = getColumnIndexOrThrow(_stmt, "reviewed_at")
            val _result = mutableListOf<DailyReviewWordEntity>()
            // Each step moves to the next row until none are left. The nullable columns
            // shuffle_seed, primary_root, batch_id and reviewed_at are checked with isNull first,
            // so SQL NULL becomes Kotlin null. Integer columns are read as Long and narrowed with
            // toInt.
            while (_stmt.step()) {
                _result.add(DailyReviewWordEntity(_stmt.getLong(_cId), _stmt.getText(_cUserId), _stmt.getText(_cBookId),
                    _stmt.getLong(_cWordId), _stmt.getLong(_cWordLevel).toInt(), _stmt.getLong(_cPlanDate).toInt(),
                    _stmt.getLong(_cRound).toInt(), _stmt.getLong(_cOrderIndex).toInt(),
                    if (_stmt.isNull(_cShuffleSeed)) null else _stmt.getLong(_cShuffleSeed),
                    if (_stmt.isNull(_cPrimaryRoot)) null else _stmt.getText(_cPrimaryRoot),
                    if (_stmt.isNull(_cBatchId)) null else _stmt.getLong(_cBatchId), _stmt.getLong(_cStatus).toInt(),
                    if (_stmt.isNull(_cReviewedAt)) null else _stmt.getLong(_cReviewedAt)))
            }
            return _result
        } finally {
            // Closing the statement in finally releases it even if binding, a column lookup or row
            // mapping throws.
            _stmt.close()
        }
    }
}
