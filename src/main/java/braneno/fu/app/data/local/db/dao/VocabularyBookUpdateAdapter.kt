/*
 * Overwrites every column of the vocabulary_book row whose book_id matches the entity, under OR
 * ABORT, so a constraint violation ends the statement and undoes its changes.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity

class VocabularyBookUpdateAdapter() : EntityDeleteOrUpdateAdapter<VocabularyBookEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `vocabulary_book` SET `book_id` = ?,`name` = ?,`description` = ?,`version` = ?,`total_words` = ?,`basic_words_count` = ?,`core_words_count` = ?,`extension_words_count` = ?,`is_downloaded` = ?,`updated_at` = ? WHERE `book_id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: VocabularyBookEntity) {
    // Indexes 1 to 10 follow the order of the SET list, and a missing description is written as
    // NULL.
    statement.bindText(1, entity.bookId)
    statement.bindText(2, entity.name)
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpDescription)
    }
    statement.bindLong(4, entity.version.toLong())
    statement.bindLong(5, entity.totalWords.toLong())
    statement.bindLong(6, entity.basicWordsCount.toLong())
    statement.bindLong(7, entity.coreWordsCount.toLong())
    statement.bindLong(8, entity.extensionWordsCount.toLong())
    val _tmp: Int = if (entity.isDownloaded) 1 else 0
    statement.bindLong(9, _tmp.toLong())
    statement.bindLong(10, entity.updatedAt)
    // Parameter 11 is the WHERE key; it repeats bookId, so the key is kept, and a bookId with no
    // stored row updates nothing.
    statement.bindText(11, entity.bookId)
  }
}
