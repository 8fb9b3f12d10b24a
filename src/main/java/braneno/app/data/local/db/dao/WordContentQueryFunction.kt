/*
 * Packs several unrelated actions into one function object, chosen by kind. For kinds 0 and 1, the
 * owner must be the word content DAO, the argument must be a SQLiteConnection, and value is the
 * word_id. The code then reads at most one word_content row into an entity, or returns null. For
 * any other kind, the owner must be a no-argument callback and the argument must be a Compose
 * DrawScope. It fills that scope with a rectangle whose colour comes from value.
 */
package braneno.app.data.local.db.dao

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordContentEntity

// Kinds 0 and 1 load a word_content row by id; any other kind draws through the held callback.
public class WordContentQueryFunction(
  public val owner: Any,
  public val kind: Int,
  public val value: Long,
) : Function1<Any?, Any?> {
  /**
   * The cast of o and owner depends on kind. Passing a connection to a draw kind, or the reverse,
   * throws ClassCastException.
   */
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        val dao = owner as WordContentDaoImpl
        val _connection = o as SQLiteConnection
        val _sql: String = "SELECT * FROM word_content WHERE word_id = ?"
        // The statement is closed in finally, so it is released whether the read returns a row,
        // returns null or throws.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, value)
          // Columns are found by name, so the order of columns from SELECT * does not matter. A
          // missing column throws instead of reading the wrong index.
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
          val _result: WordContentEntity?
          if (_stmt.step()) {
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordName: String
            _tmpWordName = _stmt.getText(_columnIndexOfWordName)
            val _tmpMainRoots: List<String>
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMainRoots)
            // The stored text is turned back into a list by the same DAO converter whose
            // fromStringList wrote it.
            _tmpMainRoots = dao.__converters.toStringList(_tmp)
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpContentVersion: Int
            // toInt keeps only the low 32 bits, so a stored 4294967297 would come back as 1.
            _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
            val _tmpLastUpdated: Long
            _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
            val _tmpEncryptedPayload: ByteArray
            _tmpEncryptedPayload = _stmt.getBlob(_columnIndexOfEncryptedPayload)
            val _tmpPayloadChecksum: String
            _tmpPayloadChecksum = _stmt.getText(_columnIndexOfPayloadChecksum)
            val _tmpPayloadKeyId: String
            _tmpPayloadKeyId = _stmt.getText(_columnIndexOfPayloadKeyId)
            val _tmpSyncCheckedVersion: Int
            _tmpSyncCheckedVersion = _stmt.getLong(_columnIndexOfSyncCheckedVersion).toInt()
            _result = WordContentEntity(_tmpWordId,_tmpWordName,_tmpMainRoots,_tmpPrimaryRoot,_tmpContentVersion,_tmpLastUpdated,_tmpEncryptedPayload,_tmpPayloadChecksum,_tmpPayloadKeyId,_tmpSyncCheckedVersion)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      // This branch runs the same query and mapping as kind 0.
      1 -> {
        val dao = owner as WordContentDaoImpl
        val _connection = o as SQLiteConnection
        val _sql: String = "SELECT * FROM word_content WHERE word_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, value)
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
          val _result: WordContentEntity?
          if (_stmt.step()) {
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordName: String
            _tmpWordName = _stmt.getText(_columnIndexOfWordName)
            val _tmpMainRoots: List<String>
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMainRoots)
            _tmpMainRoots = dao.__converters.toStringList(_tmp)
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
            val _tmpLastUpdated: Long
            _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
            val _tmpEncryptedPayload: ByteArray
            _tmpEncryptedPayload = _stmt.getBlob(_columnIndexOfEncryptedPayload)
            val _tmpPayloadChecksum: String
            _tmpPayloadChecksum = _stmt.getText(_columnIndexOfPayloadChecksum)
            val _tmpPayloadKeyId: String
            _tmpPayloadKeyId = _stmt.getText(_columnIndexOfPayloadKeyId)
            val _tmpSyncCheckedVersion: Int
            _tmpSyncCheckedVersion = _stmt.getLong(_columnIndexOfSyncCheckedVersion).toInt()
            _result = WordContentEntity(_tmpWordId,_tmpWordName,_tmpMainRoots,_tmpPrimaryRoot,_tmpContentVersion,_tmpLastUpdated,_tmpEncryptedPayload,_tmpPayloadChecksum,_tmpPayloadKeyId,_tmpSyncCheckedVersion)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Any kind other than 0 or 1 ends up here, so a kind such as 5 always draws.
        val callback = owner as Function0<*>
        val scope = o as DrawScope
        // value is read as a packed Compose colour. Alpha is whatever the callback returns at draw
        // time, and a non-Float return throws ClassCastException.
        scope.drawRect(Color(value.toULong()), alpha = callback() as Float)
        return Unit
      }
    }
  }
}
