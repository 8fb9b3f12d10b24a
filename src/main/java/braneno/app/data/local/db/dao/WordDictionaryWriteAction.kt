/*
 * Runs one WordDictionary write on a connection through the adapters held by
 * WordDictionaryDaoImpl, with codes that match the DAO's insert, update and delete calls.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

// kind 0 inserts, 1 updates, anything else deletes
class WordDictionaryWriteAction(
    private val dao: WordDictionaryDaoImpl,
    private val entity: WordDictionaryEntity,
    private val kind: Int
) : (SQLiteConnection) -> Unit {
  /**
   * These codes differ from TestRecordWriteAction, where 0 means delete, so a code must be read
   * against its own action class.
   */
  override fun invoke(connection: SQLiteConnection) {
    when (kind) {
      0 -> {
        dao.__insertAdapterOfWordDictionaryEntity.insert(connection, entity)
      }
      1 -> {
        dao.__updateAdapterOfWordDictionaryEntity.handle(connection, entity)
      }
      else -> {
        dao.__deleteAdapterOfWordDictionaryEntity.handle(connection, entity)
      }
    }
  }
}
