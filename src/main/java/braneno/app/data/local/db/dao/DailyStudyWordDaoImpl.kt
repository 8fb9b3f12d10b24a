/*
 * Reads and writes the daily_study_word table through Room's connection API. Each suspend method
 * runs its SQL inside performSuspending: reads use a read-only connection outside a transaction,
 * and writes use a writable connection inside one. The plain list query and the observed Flow
 * share one row-mapping helper, so both return the same entities for a user, book and plan date,
 * ordered by order_index. Inserts and updates go through entity adapters built once in the
 * constructor. The two range queries and the status update instead hand callable objects to
 * performSuspending, and the range queries cast what it returns.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity

/**
 * The suppression covers the casts of performSuspending's Any? result to
 * List<DailyStudyWordEntity> and Int?, whose element types cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
public class DailyStudyWordDaoImpl(
  __db: RoomDatabase,
) : DailyStudyWordDao {
  val __db: RoomDatabase

  val __insertAdapterOfDailyStudyWordEntity: EntityInsertAdapter<DailyStudyWordEntity>

  val __updateAdapterOfDailyStudyWordEntity: EntityDeleteOrUpdateAdapter<DailyStudyWordEntity>
  /**
   * Both adapters are created once per DAO instance and reused by every insertAll and update call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDailyStudyWordEntity = DailyStudyWordInsertAdapter()
    this.__updateAdapterOfDailyStudyWordEntity = DailyStudyWordUpdateAdapter()
  }

  /**
   * The whole list is inserted inside one write transaction, so a failure part way rolls back the
   * rows this call already inserted; an empty list writes nothing.
   */
  public override suspend fun insertAll(entities: List<DailyStudyWordEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDailyStudyWordEntity.insert(_connection, entities)
  }

  /**
   * The count of changed rows that handle returns is not passed on, so an entity whose key matches
   * no row simply changes nothing.
   */
  public override suspend fun update(entity: DailyStudyWordEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDailyStudyWordEntity.handle(_connection, entity)
  }

  /**
   * createFlow runs the query when collected and again each time daily_study_word is invalidated
   * by a write, emitting a freshly read full list each time; writes to other tables do not re-run
   * it.
   */
  public override fun observeByUserAndBook(
    userId: String,
    bookId: String,
    planDate: Int,
  ): Flow<List<DailyStudyWordEntity>> = createFlow(__db, false, arrayOf("daily_study_word")) { _connection ->
    queryByUserAndBook(_connection, userId, bookId, planDate)
  }

  /**
   * One-shot read of the same rows the Flow emits; it returns an empty list when nothing matches.
   */
  public override suspend fun getByUserAndBook(
    userId: String,
    bookId: String,
    planDate: Int,
  ): List<DailyStudyWordEntity> = performSuspending(__db, true, false) { _connection ->
    queryByUserAndBook(_connection, userId, bookId, planDate)
  }

  /**
   * Finds the smallest order_index among this level's rows still at status 0, e.g. rows at
   * order_index 2 (status 1), 4 (status 0) and 6 (status 0) give 4; with no such row the result is
   * null.
   */
  public override suspend fun getFirstUncompletedOrderIndexByLevel(
    userId: String,
    bookId: String,
    planDate: Int,
    wordLevel: Int,
  ): Int? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT order_index FROM daily_study_word\n        WHERE user_id = ?\n          AND book_id = ?\n          AND plan_date = ?\n          AND word_level = ?\n          AND status = 0\n        ORDER BY order_index ASC\n        LIMIT 1\n        ")
    try {
      _stmt.bindText(1, userId)
      _stmt.bindText(2, bookId)
      _stmt.bindLong(3, planDate.toLong())
      _stmt.bindLong(4, wordLevel.toLong())
      // step() is false when no row matched, and the isNull check covers a NULL order_index; the
      // stored Long is narrowed to Int.
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws.
      _stmt.close()
    }
  }

  /**
   * This method and the next pass the same six filter values to DailyStudyWordQuery and differ
   * only in the trailing argument, 0 here and 1 there; the Any? result is cast to the declared
   * return type.
   */
  public override suspend fun getByWordLevelAndOrderRange(
    userId: String,
    bookId: String,
    planDate: Int,
    wordLevel: Int,
    startOrderInclusive: Int,
    endOrderExclusive: Int,
  ): List<DailyStudyWordEntity> = performSuspending(__db, true, false,
      DailyStudyWordQuery(userId, bookId, planDate, wordLevel, startOrderInclusive, endOrderExclusive, 0)) as List<DailyStudyWordEntity>

  /**
   * Uses the same read-only, no-transaction setting as the range list query; casting to Int? lets
   * a null result pass through.
   */
  public override suspend fun getFirstUncompletedOrderIndexByLevelInRange(
    userId: String,
    bookId: String,
    planDate: Int,
    wordLevel: Int,
    startOrderInclusive: Int,
    endOrderExclusive: Int,
  ): Int? = performSuspending(__db, true, false,
      DailyStudyWordQuery(userId, bookId, planDate, wordLevel, startOrderInclusive, endOrderExclusive, 1)) as Int?

  public override suspend fun updateStatus(
    userId: String,
    bookId: String,
    planDate: Int,
    wordId: Long,
    status: Int,
    time: Long,
  ) {
    // Runs as a write inside a transaction; the values reach DailyReviewWordStatusUpdate in the
    // order status, time, userId, bookId, planDate, wordId, then 1, which differs from this
    // method's parameter order.
    performSuspending(__db, false, true, DailyReviewWordStatusUpdate(status, time, userId, bookId, planDate, wordId, 1))
  }

  /**
   * Shared by the Flow and the one-shot read so both map rows the same way. Columns of SELECT *
   * are looked up by name, so their order in the table does not matter, but getColumnIndexOrThrow
   * throws if one is missing.
   */
  private fun queryByUserAndBook(_connection: SQLiteConnection, userId: String, bookId: String, planDate: Int): List<DailyStudyWordEntity> {
    val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT * FROM daily_study_word\n        WHERE user_id = ? AND book_id = ? AND plan_date = ?\n        ORDER BY order_index ASC\n        ")
    try {
      _stmt.bindText(1, userId)
      _stmt.bindText(2, bookId)
      _stmt.bindLong(3, planDate.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
      val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
      val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
      val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
      val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
      val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
      val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batch_id")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completed_at")
      val _result: MutableList<DailyStudyWordEntity> = mutableListOf()
      // Each step yields one row. primary_root, batch_id and completed_at pass through isNull
      // checks and become null when NULL. The other columns are read directly, and the integer
      // columns the entity holds as Int are narrowed from Long.
      while (_stmt.step()) {
        _result.add(DailyStudyWordEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfUserId),
            _stmt.getText(_columnIndexOfBookId), _stmt.getLong(_columnIndexOfWordId), _stmt.getLong(_columnIndexOfWordLevel).toInt(),
            _stmt.getLong(_columnIndexOfPlanDate).toInt(), _stmt.getLong(_columnIndexOfOrderIndex).toInt(),
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null else _stmt.getText(_columnIndexOfPrimaryRoot),
            if (_stmt.isNull(_columnIndexOfBatchId)) null else _stmt.getLong(_columnIndexOfBatchId),
            _stmt.getLong(_columnIndexOfStatus).toInt(),
            if (_stmt.isNull(_columnIndexOfCompletedAt)) null else _stmt.getLong(_columnIndexOfCompletedAt)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes one plan date's rows for a user and book inside a write transaction; the single step()
   * runs the DELETE, and matching no rows is not an error.
   */
  public override suspend fun deleteByUserAndBook(
    userId: String,
    bookId: String,
    planDate: Int,
  ): Unit {
    val _sql: String = "DELETE FROM daily_study_word WHERE user_id = ? AND book_id = ? AND plan_date = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // _argIndex follows the placeholder order in _sql: 1 is user_id, 2 is book_id, 3 is
        // plan_date.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, planDate.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as deleteByUserAndBook but covers every plan date of the book.
   */
  public override suspend fun deleteAllByBook(userId: String, bookId: String): Unit {
    val _sql: String = "DELETE FROM daily_study_word WHERE user_id = ? AND book_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Widens the delete to every book and plan date of one user.
   */
  public override suspend fun deleteByUserId(userId: String): Unit {
    val _sql: String = "DELETE FROM daily_study_word WHERE user_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table; nothing is bound because the SQL has no placeholders.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM daily_study_word"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no converter classes, since every column here is bound and read directly as text or
     * integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
