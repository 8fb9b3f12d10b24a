/*
 * Deletes the book_word_relation row matched by the entity's book_id and word_id. Binding ignores
 * all other entity fields.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

public class BookWordRelationDeleteAdapter : EntityDeleteOrUpdateAdapter<BookWordRelationEntity>() {
  public override fun createQuery(): String =
      "DELETE FROM `book_word_relation` WHERE `book_id` = ? AND `word_id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: BookWordRelationEntity) {
    statement.bindText(1, entity.bookId)
    statement.bindLong(2, entity.wordId)
  }
}
