/*
 * Deletes the word_content row whose word_id matches the entity. Only the id is bound, so the
 * other fields play no part.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordContentEntity

public class WordContentDeleteAdapter : EntityDeleteOrUpdateAdapter<WordContentEntity>() {
  protected override fun createQuery(): String =
      "DELETE FROM `word_content` WHERE `word_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: WordContentEntity) {
    statement.bindLong(1, entity.wordId)
  }
}
