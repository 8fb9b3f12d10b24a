/*
 * Deletes a word_affixes row that matches the entity's affix_id. Room's adapter runs the SQL from
 * createQuery after bind has filled its one placeholder.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordAffixEntity

public class WordAffixDeleteAdapter : EntityDeleteOrUpdateAdapter<WordAffixEntity>() {
  protected override fun createQuery(): String =
      "DELETE FROM `word_affixes` WHERE `affix_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: WordAffixEntity) {
    statement.bindText(1, entity.affixId)
  }
}
