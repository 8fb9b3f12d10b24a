/*
 * Stores and reads queued progress changes in the progress_change_outbox table through Room's
 * connection API. Writes (inserts, deletes and failure marking) run through performSuspending with
 * a writable connection inside a transaction. Reads use a read-only connection outside a
 * transaction. Rows enter through the INSERT OR IGNORE adapter and are fetched per user and book
 * once their next_retry_at has passed. They leave either by local_change_id or in bulk by user or
 * book, while markFailed moves a batch's retry time forward and counts the attempt. Methods that
 * return entities map rows through the shared toProgressChangeOutboxEntity extension, which finds
 * columns by name.
 */
package braneno.app.data.local.db.dao

import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.ProgressChangeOutboxEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ProgressChangeOutboxDaoImpl(
  __db: RoomDatabase,
) : ProgressChangeOutboxDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods, so each call prepares the same INSERT OR
   * IGNORE statement.
   */
  val __insertAdapterOfProgressChangeOutboxEntity:
      EntityInsertAdapter<ProgressChangeOutboxEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfProgressChangeOutboxEntity = ProgressChangeOutboxInsertAdapter()
  }

  /**
   * Runs in a write transaction. If a constraint rejects the row, it is skipped without an error,
   * and any stored row keeps its attempt count and retry time.
   */
  public override suspend fun insertIgnore(entity: ProgressChangeOutboxEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProgressChangeOutboxEntity.insert(_connection, entity)
  }

  /**
   * The whole list goes in one transaction, so an exception partway rolls back rows already
   * inserted by this call. Rows rejected by a constraint are skipped one by one and do not stop
   * the batch.
   */
  public override suspend fun insertIgnoreAll(entities: List<ProgressChangeOutboxEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProgressChangeOutboxEntity.insert(_connection, entities)
  }

  public override suspend fun getPendingByUserAndBook(
    userId: String,
    bookId: String,
    now: Long,
    limit: Int,
  ): List<ProgressChangeOutboxEntity> {
    // Only rows whose next_retry_at is at or before now are due: for now = 1000, a row at 1000 is
    // returned and one at 1001 is not. Ties on created_at fall back to local_change_id, so the
    // order is stable across calls. SQLite treats a negative LIMIT as no upper bound.
    val _sql: String = """
        |
        |        SELECT *
        |        FROM progress_change_outbox
        |        WHERE user_id = ?
        |            AND book_id = ?
        |            AND next_retry_at <= ?
        |        ORDER BY created_at ASC, local_change_id ASC
        |        LIMIT ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, now)
        _argIndex = 4
        _stmt.bindLong(_argIndex, limit.toLong())
        buildList {
          while (_stmt.step()) {
            add(_stmt.toProgressChangeOutboxEntity())
          }
        }
      }
    }
  }

  /**
   * Lists each book with at least one queued row for the user, sorted and without duplicates.
   * Unlike getPendingByUserAndBook, it ignores next_retry_at, so books whose rows are all waiting
   * for a retry are included.
   */
  public override suspend fun getPendingBookIds(userId: String): List<String> {
    val _sql: String = "SELECT DISTINCT book_id FROM progress_change_outbox WHERE user_id = ? ORDER BY book_id"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        buildList {
          while (_stmt.step()) {
            val _item: String
            _item = _stmt.getText(0)
            add(_item)
          }
        }
      }
    }
  }

  /**
   * Counts every row for the user and book regardless of next_retry_at, so the result can exceed
   * what getPendingByUserAndBook returns at the same moment.
   */
  public override suspend fun countPendingByUserAndBook(userId: String, bookId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM progress_change_outbox WHERE user_id = ? AND book_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, bookId)
        val _result: Int
        // COUNT(*) yields one row even when nothing matches, giving 0, so the error branch is
        // reached only if the statement produces no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          error("Query returned empty result set: ${_sql}")
        }
        _result
      }
    }
  }

  /**
   * The IN list gets one placeholder per id, so the SQL text varies with the list size. For ids
   * [a, b, c] it becomes IN (?,?,?), bound at indexes 1 to 3. A duplicate id just matches the same
   * row again.
   */
  public override suspend fun deleteByLocalChangeIds(localChangeIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM progress_change_outbox WHERE local_change_id IN (")
    val _inputSize: Int = localChangeIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        for (_item in localChangeIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * Each listed row has attempt_count raised by one inside the SQL, so the count reflects calls
   * rather than a value passed in. All rows share the same next_retry_at and last_error.
   */
  public override suspend fun markFailed(
    ids: List<String>,
    nextRetryAt: Long,
    errorMessage: String?,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        UPDATE progress_change_outbox\n        SET attempt_count = attempt_count + 1,\n            next_retry_at = ?,\n            last_error = ?\n        WHERE local_change_id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The two SET values take indexes 1 and 2, so ids start at 3. For ids [x, y], the SQL ends
        // IN (?,?) with x bound at 3 and y at 4.
        _stmt.bindLong(_argIndex, nextRetryAt)
        _argIndex = 2
        // A null message stores NULL, clearing any earlier last_error on these rows.
        if (errorMessage == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, errorMessage)
        }
        _argIndex = 3
        for (_item in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * Removes all rows for one user and book, whether due or still waiting for a retry.
   */
  public override suspend fun deleteByUserAndBook(userId: String, bookId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM progress_change_outbox WHERE user_id = ? AND book_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindText(_argIndex, bookId)
      _stmt.step()
    }
  }

  /**
   * Removes every queued row of the user across all books.
   */
  public override suspend fun deleteByUser(userId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM progress_change_outbox WHERE user_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty because every column is bound and read as plain text or integer, with no type
     * converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * bind must fill the placeholders in the same order as the column list in createQuery.
 */
private class ProgressChangeOutboxInsertAdapter : EntityInsertAdapter<ProgressChangeOutboxEntity>() {
  override fun createQuery(): String =
      "INSERT OR IGNORE INTO `progress_change_outbox` (`local_change_id`,`user_id`,`book_id`,`word_id`,`local_modified_time`,`created_at`,`attempt_count`,`next_retry_at`,`last_error`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * Indexes 1 to 9 follow the column list of createQuery. attempt_count is widened to Long because
   * integers are bound through bindLong.
   */
  override fun bind(statement: SQLiteStatement, entity: ProgressChangeOutboxEntity) {
    statement.bindText(1, entity.localChangeId)
    statement.bindText(2, entity.userId)
    statement.bindText(3, entity.bookId)
    statement.bindLong(4, entity.wordId)
    statement.bindLong(5, entity.localModifiedTime)
    statement.bindLong(6, entity.createdAt)
    statement.bindLong(7, entity.attemptCount.toLong())
    statement.bindLong(8, entity.nextRetryAt)
    val _tmpLastError: String? = entity.lastError
    // last_error is the only nullable field, so it alone needs an explicit NULL bind.
    if (_tmpLastError == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpLastError)
    }
  }
}

/**
 * Column indexes are looked up by name on every row, so the SELECT * column order does not matter,
 * but the constructor arguments must stay in the entity's parameter order. The last_error index is
 * kept in a local because it is used twice: once for the null check and once to read the text.
 */
private fun SQLiteStatement.toProgressChangeOutboxEntity(): ProgressChangeOutboxEntity {
  val _columnIndexOfLastError: Int = getColumnIndexOrThrow(this, "last_error")
  return ProgressChangeOutboxEntity(
      getText(getColumnIndexOrThrow(this, "local_change_id")),
      getText(getColumnIndexOrThrow(this, "user_id")),
      getText(getColumnIndexOrThrow(this, "book_id")),
      getLong(getColumnIndexOrThrow(this, "word_id")),
      getLong(getColumnIndexOrThrow(this, "local_modified_time")),
      getLong(getColumnIndexOrThrow(this, "created_at")),
      getLong(getColumnIndexOrThrow(this, "attempt_count")).toInt(),
      getLong(getColumnIndexOrThrow(this, "next_retry_at")),
      if (isNull(_columnIndexOfLastError)) null else getText(_columnIndexOfLastError))
}
