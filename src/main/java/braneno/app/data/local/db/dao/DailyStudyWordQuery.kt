/*
 * Reads daily_study_word rows for one user, book, plan date and word level within a half-open
 * order_index window. It returns either the full rows as entity objects or the lowest order index
 * whose status is 0. A caller builds the query object with the filter values and a branch
 * selector, then applies it to an open SQLiteConnection. The result is typed Any?, so the caller
 * must cast it to the List or the nullable Int that the chosen branch returns. Both branches
 * prepare their own statement, bind the same six parameters in the same order and close the
 * statement in a finally block.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity

/**
 * Runs one of two daily_study_word statements, chosen by [_argIndex]: 0 lists the words
 * in the index range, any other value finds the first pending order index in it.
 */
public class DailyStudyWordQuery(
  public val userId: String,
  public val bookId: String,
  public val date: Int,
  public val level: Int,
  public val startIndex: Int,
  public val endIndex: Int,
  public val _argIndex: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Prepare, bind, step and close all happen within this one call, so no statement stays open
   * between calls; an exception from prepare, binding or a column lookup reaches the caller.
   */
  override fun invoke(_connection: SQLiteConnection): Any? {
    // The selector here is the constructor property; inside each branch a local of the same name
    // shadows it and holds only the 1-based bind position.
    when (_argIndex) {
      0 -> {
        // The window is half-open: startIndex 10 and endIndex 20 match order_index 10 through 19,
        // and any startIndex >= endIndex matches no row, giving an empty list.
        val _sql: String = "\n        SELECT * FROM daily_study_word\n        WHERE user_id = ?\n          AND book_id = ?\n          AND plan_date = ?\n          AND word_level = ?\n          AND order_index >= ?\n          AND order_index < ?\n        ORDER BY order_index ASC\n        "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, userId)
          _argIndex = 2
          _stmt.bindText(_argIndex, bookId)
          _argIndex = 3
          _stmt.bindLong(_argIndex, date.toLong())
          _argIndex = 4
          _stmt.bindLong(_argIndex, level.toLong())
          _argIndex = 5
          _stmt.bindLong(_argIndex, startIndex.toLong())
          _argIndex = 6
          _stmt.bindLong(_argIndex, endIndex.toLong())
          // Column positions are resolved by name once, before the loop, and the lookup throws if
          // the SELECT * result lacks any of these eleven columns.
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
          // Each step() moves to the next row in ascending order_index; when none match, the loop
          // never runs and an empty list is returned.
          while (_stmt.step()) {
            val _item: DailyStudyWordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpPlanDate: Int
            _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
            // Only primary_root, batch_id and completed_at are checked for SQL NULL first; the
            // other columns are read directly as non-null values.
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpBatchId: Long?
            if (_stmt.isNull(_columnIndexOfBatchId)) {
              _tmpBatchId = null
            } else {
              _tmpBatchId = _stmt.getLong(_columnIndexOfBatchId)
            }
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpCompletedAt: Long?
            if (_stmt.isNull(_columnIndexOfCompletedAt)) {
              _tmpCompletedAt = null
            } else {
              _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
            }
            // Arguments are positional and must follow the DailyStudyWordEntity constructor's
            // parameter order.
            _item =
                DailyStudyWordEntity(_tmpId,_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpPlanDate,_tmpOrderIndex,_tmpPrimaryRoot,_tmpBatchId,_tmpStatus,_tmpCompletedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Adds status = 0 and LIMIT 1 to the same filters, so with ascending order it yields the
        // smallest order_index in the window whose status is 0; for window 10 to 20 with rows 10
        // and 11 at another status and 12 at 0, it returns 12.
        val _sql: String = "\n        SELECT order_index FROM daily_study_word\n        WHERE user_id = ?\n          AND book_id = ?\n          AND plan_date = ?\n          AND word_level = ?\n          AND order_index >= ?\n          AND order_index < ?\n          AND status = 0\n        ORDER BY order_index ASC\n        LIMIT 1\n        "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, userId)
          _argIndex = 2
          _stmt.bindText(_argIndex, bookId)
          _argIndex = 3
          _stmt.bindLong(_argIndex, date.toLong())
          _argIndex = 4
          _stmt.bindLong(_argIndex, level.toLong())
          _argIndex = 5
          _stmt.bindLong(_argIndex, startIndex.toLong())
          _argIndex = 6
          _stmt.bindLong(_argIndex, endIndex.toLong())
          val _result: Int?
          if (_stmt.step() && !_stmt.isNull(0)) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
