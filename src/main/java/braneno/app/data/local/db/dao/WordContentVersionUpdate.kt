/*
 * Updates only the version and timestamp of one word_content row, leaving the payload and other
 * columns as they are. It runs as a function of a connection.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class WordContentVersionUpdate(
  public val version: Int,
  public val lastUpdated: Long,
  public val wordId: Long,
) : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection): Unit {
    val _sql: String = "UPDATE word_content SET content_version = ?, last_updated = ? WHERE word_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The Int version is widened to Long for SQLite's 64-bit integer binding.
      _stmt.bindLong(_argIndex, version.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, lastUpdated)
      _argIndex = 3
      _stmt.bindLong(_argIndex, wordId)
      // One step runs the update. If no row has this word_id, nothing changes and no error is
      // raised.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
