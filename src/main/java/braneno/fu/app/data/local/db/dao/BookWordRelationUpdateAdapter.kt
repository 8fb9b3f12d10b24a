/*
 * Updates a book_word_relation row with UPDATE OR ABORT. The entity binds both the SET values and
 * the WHERE key, so the row is found by its own book_id and word_id. Only sort_order, word_level
 * and primary_root can actually change.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

public class BookWordRelationUpdateAdapter : EntityDeleteOrUpdateAdapter<BookWordRelationEntity>()
    {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `book_word_relation` SET `book_id` = ?,`word_id` = ?,`sort_order` = ?,`word_level` = ?,`primary_root` = ? WHERE `book_id` = ? AND `word_id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: BookWordRelationEntity) {
    statement.bindText(1, entity.bookId)
    statement.bindLong(2, entity.wordId)
    statement.bindLong(3, entity.sortOrder.toLong())
    statement.bindLong(4, entity.wordLevel.toLong())
    val _tmpPrimaryRoot: String? = entity.primaryRoot
    if (_tmpPrimaryRoot == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpPrimaryRoot)
    }
    // Indices 6–7 repeat indices 1–2 from the same entity, so this update can never move a row to
    // a new key.
    statement.bindText(6, entity.bookId)
    statement.bindLong(7, entity.wordId)
  }
}
