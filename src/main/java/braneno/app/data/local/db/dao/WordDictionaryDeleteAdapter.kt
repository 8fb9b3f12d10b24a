/*
 * Deletes the word_dictionary row whose word_id matches the entity. Only the id is bound, so the
 * other fields do not affect which row is removed.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

public class WordDictionaryDeleteAdapter : EntityDeleteOrUpdateAdapter<WordDictionaryEntity>() {
  protected override fun createQuery(): String =
      "DELETE FROM `word_dictionary` WHERE `word_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: WordDictionaryEntity) {
    statement.bindLong(1, entity.wordId)
  }
}
