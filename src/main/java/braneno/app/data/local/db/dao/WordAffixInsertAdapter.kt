package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordAffixEntity

/**
 * Binds all nine columns in the order the INSERT lists them, so placeholder n matches the nth
 * column.
 */
public class WordAffixInsertAdapter : EntityInsertAdapter<WordAffixEntity>() {
  /**
   * OR REPLACE makes a conflicting row on a unique or primary key be replaced rather than failing
   * the insert.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `word_affixes` (`affix_id`,`affix`,`variants`,`type`,`category`,`meanings`,`origin`,`memory_tip`,`content_version`) VALUES (?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: WordAffixEntity) {
    statement.bindText(1, entity.affixId)
    statement.bindText(2, entity.affix)
    statement.bindText(3, entity.variants)
    statement.bindText(4, entity.type)
    statement.bindText(5, entity.category)
    statement.bindText(6, entity.meanings)
    // Origin and memory tip are the only nullable fields, so null becomes SQL NULL instead of
    // text.
    val _tmpOrigin: String? = entity.origin
    if (_tmpOrigin == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpOrigin)
    }
    val _tmpMemoryTip: String? = entity.memoryTip
    if (_tmpMemoryTip == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpMemoryTip)
    }
    // The Int version is widened to Long because SQLite binds every integer through the 64-bit
    // call.
    statement.bindLong(9, entity.contentVersion.toLong())
  }
}
