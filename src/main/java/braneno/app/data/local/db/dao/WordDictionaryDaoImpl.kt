package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

/**
 * Every action built here gets this instance so it can reach the adapters below; the adapter
 * fields stay non-private for that reason.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class WordDictionaryDaoImpl(
  val __db: RoomDatabase,
) : WordDictionaryDao {
  val __insertAdapterOfWordDictionaryEntity: WordDictionaryInsertionAdapter =
      WordDictionaryInsertionAdapter()

  val __deleteAdapterOfWordDictionaryEntity: WordDictionaryDeletionAdapter =
      WordDictionaryDeletionAdapter()

  val __updateAdapterOfWordDictionaryEntity: WordDictionaryUpdateAdapter =
      WordDictionaryUpdateAdapter()

  /**
   * The kind numbers follow WordDictionaryWriteAction: 0 inserts, 1 updates, 2 falls to the delete
   * branch.
   */
  override suspend fun insert(word: WordDictionaryEntity) {
    performSuspending(__db, false, true,
        WordDictionaryWriteAction(this, word, 0)
    )
  }

  override suspend fun insertAll(words: List<WordDictionaryEntity>) {
    performSuspending(__db, false, true,
        ListArgAction(17, this, words)
    )
  }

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
        WordDataQuery(word, 13)
    ) as WordDictionaryEntity?
  }

  override suspend fun getAll(): List<WordDictionaryEntity> {
    return performSuspending(__db, true, false,
        DaoQueryLambda(20)
    ) as List<WordDictionaryEntity>
  }

  /**
   * Prefix, limit and kind 13 go to WordStudyQuery; the same number 13 in WordDataQuery selects an
   * unrelated query.
   */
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
    performSuspending(__db, false, true,
        DaoQueryLambda(21)
    )
  }

  /**
   * The query matches on word_id, not on an id column; an empty list yields "IN ()" and returns an
   * empty list.
   */
  override suspend fun getWordsByIds(ids: List<Long>): List<WordDictionaryEntity> {
    val _stringBuilder = androidx.compose.foundation.text.selection.j_2.s(
        "SELECT * FROM word_dictionary WHERE word_id IN ("
    )
    // The count of placeholders must match ids.size so each id binds to one slot.
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false,
        StatementAction(5, _sql, ids)
    ) as List<WordDictionaryEntity>
  }

  /**
   * The same helper with kind 17 deletes by id, so a wrong kind number turns a lookup into a
   * delete.
   */
  override suspend fun getWordById(id: Long): WordDictionaryEntity? {
    return performSuspending(__db, true, false,
        androidx.compose.foundation.text.c(id, 16)
    ) as WordDictionaryEntity?
  }

  override suspend fun count(): Int {
    return performSuspending(__db, true, false,
        DaoQueryLambda(22)
    ) as Int
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
