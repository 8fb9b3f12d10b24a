/*
 * Deletes the vocabulary_book row whose book_id equals the entity's bookId; only that key is
 * bound, so the entity's other fields are ignored.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity

class VocabularyBookDeleteAdapter() : EntityDeleteOrUpdateAdapter<VocabularyBookEntity>() {
  public override fun createQuery(): String = "DELETE FROM `vocabulary_book` WHERE `book_id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: VocabularyBookEntity) {
    statement.bindText(1, entity.bookId)
  }
}
