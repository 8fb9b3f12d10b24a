package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity

/**
 * Entity rows are cast from untyped statement results, so the unchecked-cast warning is silenced
 * for the whole class.
 */
@Suppress("UNCHECKED_CAST")
public class DailyStudyWordDaoImpl(
  __db: RoomDatabase,
) : DailyStudyWordDao {
  val __db: RoomDatabase

  val __insertAdapterOfDailyStudyWordEntity: EntityInsertAdapter<DailyStudyWordEntity>

  val __updateAdapterOfDailyStudyWordEntity: EntityUpdateAdapter<DailyStudyWordEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDailyStudyWordEntity = DailyStudyWordInsertionAdapter()
    this.__updateAdapterOfDailyStudyWordEntity = DailyStudyWordUpdateAdapter()
  }

  /**
   * Runs on a writable connection inside a transaction, so a failure partway through the list
   * leaves none of the entities inserted.
   */
  public override suspend fun insertAll(entities: List<DailyStudyWordEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDailyStudyWordEntity.insert(_connection, entities)
  }

  /**
   * Matches the stored row by the entity's primary key; when no row matches, nothing is written
   * and no error is raised.
   */
  public override suspend fun update(entity: DailyStudyWordEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDailyStudyWordEntity.handle(_connection, entity)
  }

  public override fun observeByUserAndBook(
    userId: String,
    bookId: String,
    planDate: Int,
  ): Flow<List<DailyStudyWordEntity>> {
    val _sql: String = "SELECT * FROM daily_study_word WHERE user_id = ? AND book_id = ? AND plan_date = ? ORDER BY queue_order ASC"
    // Re-runs the query whenever daily_study_word changes, so collectors get the full list again
    // after every insert, update or delete on that table.
    return createFlow(__db, false, arrayOf("daily_study_word")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, planDate.toLong())
        // Columns are looked up by name rather than position, so a column missing from the table
        // fails here before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
        val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
        val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
        val _columnIndexOfQueueOrder: Int = getColumnIndexOrThrow(_stmt, "queue_order")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLearnDetectCount: Int = getColumnIndexOrThrow(_stmt, "learn_detect_count")
        val _result: MutableList<DailyStudyWordEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DailyStudyWordEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpBookId: String
          _tmpBookId = _stmt.getText(_columnIndexOfBookId)
          val _tmpPlanDate: Int
          // Integer columns come back as Long and are narrowed with toInt, so a stored value
          // outside the Int range wraps instead of failing.
          _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
          val _tmpWordLevel: Int
          _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
          val _tmpWordId: Long
          _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpQueueOrder: Int
          _tmpQueueOrder = _stmt.getLong(_columnIndexOfQueueOrder).toInt()
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLearnDetectCount: Int
          _tmpLearnDetectCount = _stmt.getLong(_columnIndexOfLearnDetectCount).toInt()
          _item = DailyStudyWordEntity(_tmpUserId,_tmpBookId,_tmpPlanDate,_tmpWordLevel,_tmpWordId,_tmpOrderIndex,_tmpQueueOrder,_tmpStatus,_tmpLearnDetectCount)
          _result.add(_item)
        }
        // An empty list, not null, is emitted when no row matches the user, book and plan date.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByUserAndBook(
    userId: String,
    bookId: String,
    planDate: Int,
  ): List<DailyStudyWordEntity> {
    val _sql: String = "SELECT * FROM daily_study_word WHERE user_id = ? AND book_id = ? AND plan_date = ? ORDER BY queue_order ASC"
    // Read-only and without a transaction, so this sees only committed rows and returns once, with
    // no later updates.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, planDate.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
        val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
        val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
        val _columnIndexOfQueueOrder: Int = getColumnIndexOrThrow(_stmt, "queue_order")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLearnDetectCount: Int = getColumnIndexOrThrow(_stmt, "learn_detect_count")
        val _result: MutableList<DailyStudyWordEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DailyStudyWordEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpBookId: String
          _tmpBookId = _stmt.getText(_columnIndexOfBookId)
          val _tmpPlanDate: Int
          _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
          val _tmpWordLevel: Int
          _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
          val _tmpWordId: Long
          _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpQueueOrder: Int
          _tmpQueueOrder = _stmt.getLong(_columnIndexOfQueueOrder).toInt()
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLearnDetectCount: Int
          _tmpLearnDetectCount = _stmt.getLong(_columnIndexOfLearnDetectCount).toInt()
          _item =
              DailyStudyWordEntity(_tmpUserId,_tmpBookId,_tmpPlanDate,_tmpWordLevel,_tmpWordId,_tmpOrderIndex,_tmpQueueOrder,_tmpStatus,_tmpLearnDetectCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the lowest order_index among words of one level that are not yet in status 3; null
   * means every word of that level is in status 3, or none exists.
   */
  public override suspend fun getFirstUncompletedOrderIndexByLevel(
    userId: String,
    bookId: String,
    planDate: Int,
    level: Int,
  ): Int? {
    val _sql: String = "SELECT MIN(order_index) FROM daily_study_word WHERE user_id = ? AND book_id = ? AND plan_date = ? AND word_level = ? AND status != 3"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, planDate.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, level.toLong())
        // MIN over zero rows still yields one row holding NULL, so the null case is reached
        // through isNull and not through a missing row.
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both bounds are inclusive: with minOrder 10 and maxOrder 20, rows with order_index 10 through
   * 20 match. With minOrder greater than maxOrder nothing matches.
   */
  public override suspend fun getByWordLevelAndOrderRange(
    userId: String,
    bookId: String,
    planDate: Int,
    level: Int,
    minOrder: Int,
    maxOrder: Int,
  ): List<DailyStudyWordEntity> {
    // Results are sorted by queue_order, not by the order_index used in the filter, so the two
    // orders can differ.
    val _sql: String = """
        |
        |        SELECT * FROM daily_study_word 
        |        WHERE user_id = ? AND book_id = ? AND plan_date = ? 
        |        AND word_level = ? AND order_index BETWEEN ? AND ?
        |        ORDER BY queue_order ASC
        |        
    """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, planDate.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, level.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, minOrder.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, maxOrder.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
        val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
        val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
        val _columnIndexOfQueueOrder: Int = getColumnIndexOrThrow(_stmt, "queue_order")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLearnDetectCount: Int = getColumnIndexOrThrow(_stmt, "learn_detect_count")
        val _result: MutableList<DailyStudyWordEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DailyStudyWordEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpBookId: String
          _tmpBookId = _stmt.getText(_columnIndexOfBookId)
          val _tmpPlanDate: Int
          _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
          val _tmpWordLevel: Int
          _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
          val _tmpWordId: Long
          _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpQueueOrder: Int
          _tmpQueueOrder = _stmt.getLong(_columnIndexOfQueueOrder).toInt()
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLearnDetectCount: Int
          _tmpLearnDetectCount = _stmt.getLong(_columnIndexOfLearnDetectCount).toInt()
          _item =
              DailyStudyWordEntity(_tmpUserId,_tmpBookId,_tmpPlanDate,_tmpWordLevel,_tmpWordId,_tmpOrderIndex,_tmpQueueOrder,_tmpStatus,_tmpLearnDetectCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as the level lookup above, but limited to the inclusive order_index range; null when
   * every word in range is in status 3 or the range is empty.
   */
  public override suspend fun getFirstUncompletedOrderIndexByLevelInRange(
    userId: String,
    bookId: String,
    planDate: Int,
    level: Int,
    minOrder: Int,
    maxOrder: Int,
  ): Int? {
    val _sql: String = """
        |
        |        SELECT MIN(order_index) FROM daily_study_word 
        |        WHERE user_id = ? AND book_id = ? AND plan_date = ?
        |        AND word_level = ? AND order_index BETWEEN ? AND ?
        |        AND status != 3
        |        
    """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, planDate.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, level.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, minOrder.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, maxOrder.toLong())
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The six values are bound in the order they appear in the SQL, SET values first and then the
   * WHERE keys, so this order must follow the statement text.
   */
  public override suspend fun updateStatus(
    userId: String,
    bookId: String,
    planDate: Int,
    wordId: Long,
    status: Int,
    learnDetectCount: Long,
  ): Unit {
    // A word absent for this user, book and plan date is left untouched, and no error is raised.
    val _sql: String = "UPDATE daily_study_word SET status = ?, learn_detect_count = ? WHERE user_id = ? AND book_id = ? AND plan_date = ? AND word_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, learnDetectCount)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _argIndex = 4
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 5
        _stmt.bindLong(_argIndex, planDate.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, wordId)
        // A single step runs the write; an UPDATE or DELETE returns no rows, so the result is not
        // checked.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears one day's plan for a user and book; other plan dates are kept.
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
   * Removes every plan date for the user and book.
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
   * Empties the table for every user, inside a write transaction.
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
     * No type converters are needed, since every column maps straight to a String, Int or Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
