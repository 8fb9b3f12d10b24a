/*
 * Rewrites all ten columns of the word_content row that matches the entity's word_id. It holds the
 * owning DAO so that the list of main roots can pass through its converters. The bind order
 * follows the SET list, and then the key is bound once more for WHERE.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordContentEntity

public class WordContentUpdateAdapter(
  public val __db: WordContentDaoImpl,
) : EntityDeleteOrUpdateAdapter<WordContentEntity>() {
  /**
   * OR ABORT makes a constraint violation abort the statement. If no row has this word_id, the
   * update changes nothing.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `word_content` SET `word_id` = ?,`word_name` = ?,`main_roots` = ?,`primary_root` = ?,`content_version` = ?,`last_updated` = ?,`encrypted_payload` = ?,`payload_checksum` = ?,`payload_key_id` = ?,`sync_checked_version` = ? WHERE `word_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: WordContentEntity) {
    statement.bindLong(1, entity.wordId)
    statement.bindText(2, entity.wordName)
    // Main roots go through the same converter as the insert path, so both paths store the list in
    // one text form.
    val _tmp: String = __db.__converters.fromStringList(entity.mainRoots)
    statement.bindText(3, _tmp)
    val _tmpPrimaryRoot: String? = entity.primaryRoot
    if (_tmpPrimaryRoot == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpPrimaryRoot)
    }
    statement.bindLong(5, entity.contentVersion.toLong())
    statement.bindLong(6, entity.lastUpdated)
    statement.bindBlob(7, entity.encryptedPayload)
    statement.bindText(8, entity.payloadChecksum)
    statement.bindText(9, entity.payloadKeyId)
    statement.bindLong(10, entity.syncCheckedVersion.toLong())
    // Placeholder 11 is the WHERE key. The row is matched by the entity's own word_id, and SET
    // rewrites that id to itself.
    statement.bindLong(11, entity.wordId)
  }
}
