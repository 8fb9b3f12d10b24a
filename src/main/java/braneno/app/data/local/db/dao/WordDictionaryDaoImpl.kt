/*
 * Implements WordDictionaryDao on Room, where writes run in a write transaction through
 * performSuspending and reads run read-only. Single-entity writes go through
 * WordDictionaryWriteAction, whose code selects insert, update or delete on this DAO's three
 * adapters. Lookups are handed to query objects, and their results are cast to an entity or a
 * list. The adapters are created once with the DAO and shared by those write actions.
 */
package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.support.RoomQueryFunction
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class WordDictionaryDaoImpl(
  val __db: RoomDatabase,
) : WordDictionaryDao {
  val __insertAdapterOfWordDictionaryEntity: WordDictionaryInsertAdapter =
      WordDictionaryInsertAdapter()

  val __deleteAdapterOfWordDictionaryEntity: WordDictionaryDeleteAdapter =
      WordDictionaryDeleteAdapter()

  val __updateAdapterOfWordDictionaryEntity: WordDictionaryUpdateAdapter =
      WordDictionaryUpdateAdapter()

  override suspend fun insert(word: WordDictionaryEntity) {
    performSuspending(__db, false, true,
        WordDictionaryWriteAction(this, word, 0)
    )
  }

  override suspend fun insertAll(words: List<WordDictionaryEntity>) {
    performSuspending(__db, false, true) { __insertAdapterOfWordDictionaryEntity.insert(it, words) }
  }

  /**
   * The code 2 falls into the write action's else branch, which deletes; 0 inserts and 1 updates,
   * matching insert and update here.
   */
  override suspend fun delete(word: WordDictionaryEntity) {
    performSuspending(__db, false, true,
        WordDictionaryWriteAction(this, word, 2)
    )
  }

  override suspend fun update(word: WordDictionaryEntity) {
    performSuspending(__db, false, true,
        WordDictionaryWriteAction(this, word, 1)
    )
  }

  override suspend fun getByWord(word: String): WordDictionaryEntity? {
    return performSuspending(__db, true, false,
        RoomQueryFunction(word, 23)
    ) as WordDictionaryEntity?
  }

  override suspend fun getAll(): List<WordDictionaryEntity> {
    return performSuspending(__db, true, false,
        StatementAction(1, "SELECT * FROM word_dictionary ORDER BY word_name ASC", emptyList<Long>())
    ) as List<WordDictionaryEntity>
  }

  override suspend fun searchByPrefix(prefix: String, limit: Int): List<WordDictionaryEntity> {
    return performSuspending(__db, true, false,
        WordStudyQuery(prefix, limit, 13)
    ) as List<WordDictionaryEntity>
  }

  override suspend fun deleteById(id: Long) {
    performSuspending(__db, false, true,
        androidx.compose.foundation.text.c(id, 17)
    )
  }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM word_dictionary")
      try { _stmt.step() } finally { _stmt.close() }
    }
  }

  /**
   * One placeholder is appended per id, and the ids travel with the SQL for binding; an empty list
   * yields 'IN ()', which SQLite accepts and which matches no rows.
   */
  override suspend fun getWordsByIds(ids: List<Long>): List<WordDictionaryEntity> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM word_dictionary WHERE word_id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false,
        StatementAction(5, _sql, ids)
    ) as List<WordDictionaryEntity>
  }

  /**
   * Reuses the list-returning statement action with a single id and takes the first row, giving
   * null when no word has that id.
   */
  override suspend fun getWordById(id: Long): WordDictionaryEntity? {
    return (performSuspending(__db, true, false,
        StatementAction(1, "SELECT * FROM word_dictionary WHERE word_id = ?", listOf(id))
    ) as List<WordDictionaryEntity>).firstOrNull()
  }

  override suspend fun count(): Int {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt = _connection.prepare("SELECT COUNT(*) FROM word_dictionary")
      // COUNT(*) always returns one row, so 0 is only a fallback.
      try { if (_stmt.step()) _stmt.getLong(0).toInt() else 0 } finally { _stmt.close() }
    }
  }

  /**
   * These queries need no type converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
