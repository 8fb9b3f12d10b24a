package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordContentEntity

/**
 * Writes a WordContentEntity into word_content with INSERT OR REPLACE, so a conflicting row is
 * replaced. It holds the owning DAO only to reach its converters.
 */
public class WordContentInsertAdapter(
  public val __db: WordContentDaoImpl,
) : EntityInsertAdapter<WordContentEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `word_content` (`word_id`,`word_name`,`main_roots`,`primary_root`,`content_version`,`last_updated`,`encrypted_payload`,`payload_checksum`,`payload_key_id`,`sync_checked_version`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: WordContentEntity) {
    statement.bindLong(1, entity.wordId)
    statement.bindText(2, entity.wordName)
    // The list of main roots is stored as one text value made by the DAO's converter. The query
    // path reads it back with the matching toStringList.
    val _tmp: String = __db.__converters.fromStringList(entity.mainRoots)
    statement.bindText(3, _tmp)
    // Primary root is the only nullable field, so it is the only one that may be bound as NULL.
    val _tmpPrimaryRoot: String? = entity.primaryRoot
    if (_tmpPrimaryRoot == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpPrimaryRoot)
    }
    statement.bindLong(5, entity.contentVersion.toLong())
    statement.bindLong(6, entity.lastUpdated)
    // The encrypted payload is bound as a raw blob, with its checksum and key id as separate text
    // columns.
    statement.bindBlob(7, entity.encryptedPayload)
    statement.bindText(8, entity.payloadChecksum)
    statement.bindText(9, entity.payloadKeyId)
    // Both Int versions are widened to Long because SQLite binds integers as 64-bit.
    statement.bindLong(10, entity.syncCheckedVersion.toLong())
  }
}
