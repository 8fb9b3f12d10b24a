/*
 * Rewrites every column of the word_affixes row whose affix_id matches the entity. Placeholders 1
 * to 9 fill the SET list, and placeholder 10 fills the WHERE clause.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordAffixEntity

public class WordAffixUpdateAdapter : EntityDeleteOrUpdateAdapter<WordAffixEntity>() {
  /**
   * OR ABORT makes a constraint violation abort this statement. If no row matches, nothing changes
   * and no error is raised.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `word_affixes` SET `affix_id` = ?,`affix` = ?,`variants` = ?,`type` = ?,`category` = ?,`meanings` = ?,`origin` = ?,`memory_tip` = ?,`content_version` = ? WHERE `affix_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: WordAffixEntity) {
    statement.bindText(1, entity.affixId)
    statement.bindText(2, entity.affix)
    statement.bindText(3, entity.variants)
    statement.bindText(4, entity.type)
    statement.bindText(5, entity.category)
    statement.bindText(6, entity.meanings)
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
    statement.bindLong(9, entity.contentVersion.toLong())
    // The WHERE key is the entity's own id, so the row is found by its current affix_id, which SET
    // writes back unchanged.
    statement.bindText(10, entity.affixId)
  }
}
