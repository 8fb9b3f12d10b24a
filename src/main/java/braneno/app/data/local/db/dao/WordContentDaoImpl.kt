/*
 * Implements WordContentDao for the word_content table with Room's coroutine helpers. Fixed and
 * single-value queries are WordContentQuery, WordContentQuery2 or WordContentQueryFunction objects
 * built with this DAO and an integer kind; their untyped result is cast to the declared type.
 * Observe methods wrap such blocks in createFlow, so they re-run when word_content changes. The
 * prefix search and the id-list lookup prepare SQL inline and share readAll, which uses
 * __converters. Whole-entity insert, update and delete go through the three adapter fields,
 * directly or via WordContentWriteAction, inside a transaction.
 */
package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending
import app.converters.RoomTypeConverters
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.WordContentEntity

/**
 * The suppression covers the unchecked generic casts, such as 'as List<WordContentEntity>',
 * applied to untyped block results.
 */
@Suppress("UNCHECKED_CAST")
public class WordContentDaoImpl(
  public val __db: RoomDatabase,
) : WordContentDao {
  /**
   * One converter instance per DAO; readAll uses it to turn the main_roots text into a list.
   */
  public val __converters: RoomTypeConverters = RoomTypeConverters()

  /**
   * These are declared after __converters, so __converters is already initialized when the
   * adapters are built with this DAO.
   */
  public val insertAdapter = WordContentInsertAdapter(this)

  public val deleteAdapter = WordContentDeleteAdapter()

  public val updateAdapter = WordContentUpdateAdapter(this)

  public override suspend fun getById(id: Long): WordContentEntity? {
    val departmentId = WordContentQueryFunction(this,1,id)
   return performSuspending(__db, true, false, departmentId) as WordContentEntity?
  }

  public override suspend fun getByWordName(word: String): WordContentEntity? {
    val departmentId = WordContentQuery2(word,this,0)
   return performSuspending(__db, true, false, departmentId ) as WordContentEntity?
  }

  public override suspend fun getByWordNameIgnoreCase(word: String): WordContentEntity? {
    val departmentId = WordContentQuery2(word,this,3)
   return performSuspending(__db, true, false, departmentId) as WordContentEntity?
  }

  public override suspend fun getByPrimaryRoot(root: String): List<WordContentEntity> {
    val departmentId = WordContentQuery2(root,this,1)
   return performSuspending(__db, true, false, departmentId) as List<WordContentEntity>
  }

  public override suspend fun getAllRoots(): List<WordContentEntity> {
    val departmentId = WordContentQuery(this,3)
   return performSuspending(__db, true, false, departmentId) as List<WordContentEntity>
  }

  public override suspend fun searchByWordNamePrefixIgnoreCase(prefix: String, limit: Int):
      List<WordContentEntity> {
   // LIKE ? || '%' appends a wildcard to the bound prefix, so 'ab' matches 'abc' and, since
   // SQLite's LIKE ignores ASCII case by default, 'ABx'. Any % or _ inside prefix also acts as a
   // wildcard. NOCASE ordering sorts 'Abc' before 'abd', and LIMIT caps the row count.
   return performSuspending(__db, true, false) { _connection ->
     val _stmt = _connection.prepare("\n        SELECT * FROM word_content\n        WHERE word_name LIKE ? || '%'\n        ORDER BY word_name COLLATE NOCASE ASC\n        LIMIT ?\n        ")
     try {
       // The binding order follows the placeholders: prefix first, then limit widened to Long.
       _stmt.bindText(1, prefix)
       _stmt.bindLong(2, limit.toLong())
       readAll(_stmt)
     } finally {
       _stmt.close()
     }
   }
  }

  public override suspend fun getByIds(ids: List<Long>): List<WordContentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM word_content WHERE word_id IN (")
    val _inputSize: Int = ids.size
    // One ? is added per id, so three ids give 'IN (?,?,?)'; an empty list gives 'IN ()', which
    // SQLite accepts and which returns no rows.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
   return performSuspending(__db, true, false) { _connection ->
     val _stmt = _connection.prepare(_sql)
     try {
       // Ids bind at consecutive 1-based positions in list order, matching the placeholders. A
       // duplicate id is bound twice, but IN still returns its row once.
       var _argIndex = 1
       for (_item in ids) {
         _stmt.bindLong(_argIndex, _item)
         _argIndex++
       }
       readAll(_stmt)
     } finally {
       _stmt.close()
     }
   }
  }

  public override suspend fun getAll(): List<WordContentEntity> {
    val departmentId = WordContentQuery(this,0)
   return performSuspending(__db, true, false, departmentId ) as List<WordContentEntity>
  }

  public override fun observeById(id: Long): Flow<WordContentEntity?> {
    val _tableNames: Array<String> = arrayOf("word_content")
   val departmentId = WordContentQueryFunction(this,0,id)
    // The Flow re-runs the block whenever word_content is invalidated; its type allows null for a
    // missing row.
    return createFlow(__db, false, _tableNames, departmentId) as Flow<WordContentEntity?>
  }

  public override fun observeAll(): Flow<List<WordContentEntity>> {
    val _tableNames: Array<String> = arrayOf("word_content")
    val departmentId = WordContentQuery(this,2)
    return createFlow(__db, false, _tableNames,departmentId ) as Flow<List<WordContentEntity>>
  }

  public override fun observeAllWords(): Flow<List<WordContentEntity>> {
    val _tableNames: Array<String> = arrayOf("word_content")
    val departmentId = WordContentQuery(this,1)
    return createFlow(__db, false, _tableNames,departmentId) as Flow<List<WordContentEntity>>
  }

  public override fun observeByPrimaryRoot(primaryRoot: String): Flow<List<WordContentEntity>> {
    val _tableNames: Array<String> = arrayOf("word_content")
    val departmentId = WordContentQuery2(primaryRoot,this,2)
    return createFlow(__db, false, _tableNames,departmentId ) as Flow<List<WordContentEntity>>
  }

  public override suspend fun insert(word: WordContentEntity) {
    val departmentId = WordContentWriteAction(this,word,0)
   performSuspending(__db, false, true,departmentId)
  }

  public override suspend fun insertAll(words: List<WordContentEntity>) {
   // All words are inserted in one transaction, so a failing row rolls back the whole batch.
   performSuspending(__db, false, true) { insertAdapter.insert(it, words) }
  }

  public override suspend fun update(word: WordContentEntity) {
    val departmentId = WordContentWriteAction(this,word,1)
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun delete(word: WordContentEntity) {
    val departmentId = WordContentWriteAction(this,word,2)
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun deleteById(id: Long) {
    val departmentId = androidx.compose.foundation.text.c(id,15)
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun updateVersion(wordId: Long, version: Int, lastUpdated: Long) {
    // The arguments go in the order version, lastUpdated, wordId, which differs from this method's
    // parameter order.
    val departmentId = WordContentVersionUpdate(version,lastUpdated,wordId)
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun updateSyncCheckedVersion(ids: List<Long>, syncCheckedVersion: Int) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // sync_checked_version is the first placeholder, so ids bind from position 2; an empty ids
    // list updates nothing.
    _stringBuilder.append("UPDATE word_content SET sync_checked_version = ? WHERE word_id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val departmentId = androidx.compose.foundation.text.input.internal.n_2(_sql,syncCheckedVersion,2,ids)
   performSuspending(__db, false, true, departmentId) 
  }

  public override suspend fun deleteAll() {
   performSuspending(__db, false, true) { _connection ->
     val _stmt = _connection.prepare("DELETE FROM word_content")
     try { _stmt.step() } finally { _stmt.close() }
   }
  }

  public override suspend fun count(): Int {
   return performSuspending(__db, true, false) { _connection ->
     val _stmt = _connection.prepare("SELECT COUNT(*) FROM word_content")
     // COUNT(*) always yields one row, so the 0 fallback only covers a step() that returns false;
     // the Long count is narrowed to Int.
     try { if (_stmt.step()) _stmt.getLong(0).toInt() else 0 } finally { _stmt.close() }
   }
  }

  /**
   * Steps through every row of a statement that is already bound; callers own binding and closing
   * it.
   */
  private fun readAll(_stmt: SQLiteStatement): List<WordContentEntity> {
    // Column indices are found by name once, so the column order of SELECT * does not matter; a
    // missing column throws.
    val _cWordId = getColumnIndexOrThrow(_stmt, "word_id")
    val _cWordName = getColumnIndexOrThrow(_stmt, "word_name")
    val _cMainRoots = getColumnIndexOrThrow(_stmt, "main_roots")
    val _cPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
    val _cContentVersion = getColumnIndexOrThrow(_stmt, "content_version")
    val _cLastUpdated = getColumnIndexOrThrow(_stmt, "last_updated")
    val _cEncryptedPayload = getColumnIndexOrThrow(_stmt, "encrypted_payload")
    val _cPayloadChecksum = getColumnIndexOrThrow(_stmt, "payload_checksum")
    val _cPayloadKeyId = getColumnIndexOrThrow(_stmt, "payload_key_id")
    val _cSyncCheckedVersion = getColumnIndexOrThrow(_stmt, "sync_checked_version")
    val _result = mutableListOf<WordContentEntity>()
    while (_stmt.step()) {
      // Arguments are positional in WordContentEntity order. main_roots goes through toStringList,
      // primary_root is the only column checked for NULL, encrypted_payload is read as a blob, and
      // integer columns are read as Long and narrowed to Int where the entity needs Int.
      _result.add(WordContentEntity(_stmt.getLong(_cWordId), _stmt.getText(_cWordName),
          __converters.toStringList(_stmt.getText(_cMainRoots)),
          if (_stmt.isNull(_cPrimaryRoot)) null else _stmt.getText(_cPrimaryRoot),
          _stmt.getLong(_cContentVersion).toInt(), _stmt.getLong(_cLastUpdated), _stmt.getBlob(_cEncryptedPayload),
          _stmt.getText(_cPayloadChecksum), _stmt.getText(_cPayloadKeyId), _stmt.getLong(_cSyncCheckedVersion).toInt()))
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
