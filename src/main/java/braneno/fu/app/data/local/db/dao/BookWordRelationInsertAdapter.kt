/*
 * Writes a BookWordRelationEntity into book_word_relation as an INSERT OR REPLACE. Under SQLite's
 * REPLACE rule, a row that conflicts on a unique key is replaced. Index 5 binds SQL NULL when
 * primaryRoot is null.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

public class BookWordRelationInsertAdapter : EntityInsertAdapter<BookWordRelationEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `book_word_relation` (`book_id`,`word_id`,`sort_order`,`word_level`,`primary_root`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: BookWordRelationEntity) {
    statement.bindText(1, entity.bookId)
    statement.bindLong(2, entity.wordId)
    // sortOrder and wordLevel are Ints widened to Long for binding.
    statement.bindLong(3, entity.sortOrder.toLong())
    statement.bindLong(4, entity.wordLevel.toLong())
    val _tmpPrimaryRoot: String? = entity.primaryRoot
    if (_tmpPrimaryRoot == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpPrimaryRoot)
    }
  }
}
