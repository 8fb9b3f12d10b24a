/*
 * Selects up to limit word ids from user_word_progress for one user, book and level that are
 * learned, below mastery score 100, and either due at reviewTime or unscheduled, returning an
 * empty list when nothing matches.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class DueWordIdQuery(
  public val userId: String,
  public val bookId: String,
  public val wordLevel: Int,
  public val reviewTime: Long,
  public val limit: Int,
) : Function1<SQLiteConnection, List<Long>> {
  override fun invoke(_connection: SQLiteConnection): List<Long> {
    // COALESCE sorts rows with a NULL next_review_time as 0, so they come before any scheduled
    // row.
    val _sql: String = "SELECT word_id FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = ? AND (next_review_time IS NULL OR next_review_time <= ?) AND learned_at IS NOT NULL AND mastery_score < 100 ORDER BY COALESCE(next_review_time, 0) ASC LIMIT ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindText(_argIndex, bookId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, wordLevel.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, reviewTime)
      _argIndex = 5
      _stmt.bindLong(_argIndex, limit.toLong())
      val _result: MutableList<Long> = mutableListOf()
      while (_stmt.step()) {
        val _item: Long
        _item = _stmt.getLong(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
