/*
 * Runs one of several fixed SELECT statements on word_content over a connection it is handed,
 * turning rows into WordContentEntity values. An instance pairs a DAO, used only for its
 * converters, with a query id chosen up front, and it is then invoked with a connection. Because
 * invoke returns Any, a caller passing id 1 must cast to WordContentEntity, and any other id to a
 * List. Every branch prepares its own statement and closes it in finally, so an exception while
 * reading still releases it.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordContentEntity

/**
 * Reads rows of the word_content table for the query selected by [queryId]:
 * 0 and 2 list all words by name, 1 returns the first word by id,
 * any other id lists one word for each primary root.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class WordContentQuery(
  public val dao: WordContentDaoImpl,
  public val queryId: Int,
) : (SQLiteConnection) -> Any {

  /**
   * queryId is fixed at construction, so each instance always runs the same branch. Negative or
   * unknown ids fall through to the primary-root query.
   */
  public override fun invoke(_connection: SQLiteConnection): Any = when (queryId) {
    0 -> {
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM word_content ORDER BY word_name ASC")
      try {
        // Indexes are resolved once by name before stepping and reused for every row, so the
        // column order of SELECT * does not matter.
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfWordName: Int = getColumnIndexOrThrow(_stmt, "word_name")
        val _columnIndexOfMainRoots: Int = getColumnIndexOrThrow(_stmt, "main_roots")
        val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
        val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "content_version")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfEncryptedPayload: Int = getColumnIndexOrThrow(_stmt, "encrypted_payload")
        val _columnIndexOfPayloadChecksum: Int = getColumnIndexOrThrow(_stmt, "payload_checksum")
        val _columnIndexOfPayloadKeyId: Int = getColumnIndexOrThrow(_stmt, "payload_key_id")
        val _columnIndexOfSyncCheckedVersion: Int = getColumnIndexOrThrow(_stmt, "sync_checked_version")
        val _result: MutableList<WordContentEntity> = ArrayList()
        while (_stmt.step()) {
          val _tmpWordId: Long = _stmt.getLong(_columnIndexOfWordId)
          val _tmpWordName: String = _stmt.getText(_columnIndexOfWordName)
          val _tmp: String = _stmt.getText(_columnIndexOfMainRoots)
          // main_roots is stored as a single text value and expanded into a list by the DAO's
          // converters; the conversion rules live there, not here.
          val _tmpMainRoots: List<String> = dao.__converters.toStringList(_tmp)
          // primary_root is the only nullable column read here, so it alone is checked with isNull
          // before reading.
          val _tmpPrimaryRoot: String? = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null
              else _stmt.getText(_columnIndexOfPrimaryRoot)
          val _tmpContentVersion: Int = _stmt.getLong(_columnIndexOfContentVersion).toInt()
          val _tmpLastUpdated: Long = _stmt.getLong(_columnIndexOfLastUpdated)
          // The payload is read as raw bytes and stays encrypted. payload_checksum and
          // payload_key_id are passed through as text, and neither is checked in this query.
          val _tmpEncryptedPayload: ByteArray = _stmt.getBlob(_columnIndexOfEncryptedPayload)
          val _tmpPayloadChecksum: String = _stmt.getText(_columnIndexOfPayloadChecksum)
          val _tmpPayloadKeyId: String = _stmt.getText(_columnIndexOfPayloadKeyId)
          val _tmpSyncCheckedVersion: Int = _stmt.getLong(_columnIndexOfSyncCheckedVersion).toInt()
          _result.add(WordContentEntity(_tmpWordId, _tmpWordName, _tmpMainRoots, _tmpPrimaryRoot,
              _tmpContentVersion, _tmpLastUpdated, _tmpEncryptedPayload, _tmpPayloadChecksum,
              _tmpPayloadKeyId, _tmpSyncCheckedVersion))
        }
        // An empty table gives an empty list, not an error.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or conversion
        // throws.
        _stmt.close()
      }
    }
    1 -> {
      // Ordered by word_id, so the first step lands on the row with the smallest id, and later
      // rows are never read.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM word_content ORDER BY word_id ASC")
      try {
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfWordName: Int = getColumnIndexOrThrow(_stmt, "word_name")
        val _columnIndexOfMainRoots: Int = getColumnIndexOrThrow(_stmt, "main_roots")
        val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
        val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "content_version")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfEncryptedPayload: Int = getColumnIndexOrThrow(_stmt, "encrypted_payload")
        val _columnIndexOfPayloadChecksum: Int = getColumnIndexOrThrow(_stmt, "payload_checksum")
        val _columnIndexOfPayloadKeyId: Int = getColumnIndexOrThrow(_stmt, "payload_key_id")
        val _columnIndexOfSyncCheckedVersion: Int = getColumnIndexOrThrow(_stmt, "sync_checked_version")
        // An empty table raises IllegalStateException here, because this branch returns a non-null
        // entity rather than null.
        if (!_stmt.step()) {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'braneno.fu.app.`data`.local.db.entity.WordContentEntity'.")
        }
        val _tmpWordId: Long = _stmt.getLong(_columnIndexOfWordId)
        val _tmpWordName: String = _stmt.getText(_columnIndexOfWordName)
        val _tmp: String = _stmt.getText(_columnIndexOfMainRoots)
        val _tmpMainRoots: List<String> = dao.__converters.toStringList(_tmp)
        val _tmpPrimaryRoot: String? = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null
            else _stmt.getText(_columnIndexOfPrimaryRoot)
        val _tmpContentVersion: Int = _stmt.getLong(_columnIndexOfContentVersion).toInt()
        val _tmpLastUpdated: Long = _stmt.getLong(_columnIndexOfLastUpdated)
        val _tmpEncryptedPayload: ByteArray = _stmt.getBlob(_columnIndexOfEncryptedPayload)
        val _tmpPayloadChecksum: String = _stmt.getText(_columnIndexOfPayloadChecksum)
        val _tmpPayloadKeyId: String = _stmt.getText(_columnIndexOfPayloadKeyId)
        val _tmpSyncCheckedVersion: Int = _stmt.getLong(_columnIndexOfSyncCheckedVersion).toInt()
        // The entity is the value of the try block, so it is returned after finally has closed the
        // statement.
        WordContentEntity(_tmpWordId, _tmpWordName, _tmpMainRoots, _tmpPrimaryRoot,
            _tmpContentVersion, _tmpLastUpdated, _tmpEncryptedPayload, _tmpPayloadChecksum,
            _tmpPayloadKeyId, _tmpSyncCheckedVersion)
      } finally {
        _stmt.close()
      }
    }
    2 -> {
      // Same SQL and mapping as branch 0, so ids 0 and 2 give the same list.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM word_content ORDER BY word_name ASC")
      try {
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfWordName: Int = getColumnIndexOrThrow(_stmt, "word_name")
        val _columnIndexOfMainRoots: Int = getColumnIndexOrThrow(_stmt, "main_roots")
        val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
        val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "content_version")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfEncryptedPayload: Int = getColumnIndexOrThrow(_stmt, "encrypted_payload")
        val _columnIndexOfPayloadChecksum: Int = getColumnIndexOrThrow(_stmt, "payload_checksum")
        val _columnIndexOfPayloadKeyId: Int = getColumnIndexOrThrow(_stmt, "payload_key_id")
        val _columnIndexOfSyncCheckedVersion: Int = getColumnIndexOrThrow(_stmt, "sync_checked_version")
        val _result: MutableList<WordContentEntity> = ArrayList()
        while (_stmt.step()) {
          val _tmpWordId: Long = _stmt.getLong(_columnIndexOfWordId)
          val _tmpWordName: String = _stmt.getText(_columnIndexOfWordName)
          val _tmp: String = _stmt.getText(_columnIndexOfMainRoots)
          val _tmpMainRoots: List<String> = dao.__converters.toStringList(_tmp)
          val _tmpPrimaryRoot: String? = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null
              else _stmt.getText(_columnIndexOfPrimaryRoot)
          val _tmpContentVersion: Int = _stmt.getLong(_columnIndexOfContentVersion).toInt()
          val _tmpLastUpdated: Long = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpEncryptedPayload: ByteArray = _stmt.getBlob(_columnIndexOfEncryptedPayload)
          val _tmpPayloadChecksum: String = _stmt.getText(_columnIndexOfPayloadChecksum)
          val _tmpPayloadKeyId: String = _stmt.getText(_columnIndexOfPayloadKeyId)
          val _tmpSyncCheckedVersion: Int = _stmt.getLong(_columnIndexOfSyncCheckedVersion).toInt()
          _result.add(WordContentEntity(_tmpWordId, _tmpWordName, _tmpMainRoots, _tmpPrimaryRoot,
              _tmpContentVersion, _tmpLastUpdated, _tmpEncryptedPayload, _tmpPayloadChecksum,
              _tmpPayloadKeyId, _tmpSyncCheckedVersion))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    else -> {
      // Rows with a null primary_root are dropped first. With SELECT * and GROUP BY, SQLite takes
      // the other columns from one row of each group, and the query gives no rule for which row,
      // so the word returned for a root is not fixed. With no ORDER BY, the order of the groups is
      // also left to SQLite.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM word_content WHERE primary_root IS NOT NULL GROUP BY primary_root")
      try {
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfWordName: Int = getColumnIndexOrThrow(_stmt, "word_name")
        val _columnIndexOfMainRoots: Int = getColumnIndexOrThrow(_stmt, "main_roots")
        val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
        val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "content_version")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfEncryptedPayload: Int = getColumnIndexOrThrow(_stmt, "encrypted_payload")
        val _columnIndexOfPayloadChecksum: Int = getColumnIndexOrThrow(_stmt, "payload_checksum")
        val _columnIndexOfPayloadKeyId: Int = getColumnIndexOrThrow(_stmt, "payload_key_id")
        val _columnIndexOfSyncCheckedVersion: Int = getColumnIndexOrThrow(_stmt, "sync_checked_version")
        val _result: MutableList<WordContentEntity> = ArrayList()
        while (_stmt.step()) {
          val _tmpWordId: Long = _stmt.getLong(_columnIndexOfWordId)
          val _tmpWordName: String = _stmt.getText(_columnIndexOfWordName)
          val _tmp: String = _stmt.getText(_columnIndexOfMainRoots)
          val _tmpMainRoots: List<String> = dao.__converters.toStringList(_tmp)
          // The null check stays even though the WHERE clause already excludes null roots, keeping
          // the mapping identical to the other branches.
          val _tmpPrimaryRoot: String? = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null
              else _stmt.getText(_columnIndexOfPrimaryRoot)
          val _tmpContentVersion: Int = _stmt.getLong(_columnIndexOfContentVersion).toInt()
          val _tmpLastUpdated: Long = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpEncryptedPayload: ByteArray = _stmt.getBlob(_columnIndexOfEncryptedPayload)
          val _tmpPayloadChecksum: String = _stmt.getText(_columnIndexOfPayloadChecksum)
          val _tmpPayloadKeyId: String = _stmt.getText(_columnIndexOfPayloadKeyId)
          val _tmpSyncCheckedVersion: Int = _stmt.getLong(_columnIndexOfSyncCheckedVersion).toInt()
          _result.add(WordContentEntity(_tmpWordId, _tmpWordName, _tmpMainRoots, _tmpPrimaryRoot,
              _tmpContentVersion, _tmpLastUpdated, _tmpEncryptedPayload, _tmpPayloadChecksum,
              _tmpPayloadKeyId, _tmpSyncCheckedVersion))
        }
        // Holds one entity per distinct non-null primary_root, or is empty when no word has one.
        _result
      } finally {
        // Released here as in the other branches, whether the loop finished or threw.
        _stmt.close()
      }
    }
  }
}
