/*
 * Saves a vocabulary book into vocabulary_book with INSERT OR REPLACE, so a row that clashes on a
 * unique key is replaced by the new one; bind fills the ten placeholders in the column order of
 * createQuery.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity

class VocabularyBookInsertAdapter() : EntityInsertAdapter<VocabularyBookEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `vocabulary_book` (`book_id`,`name`,`description`,`version`,`total_words`,`basic_words_count`,`core_words_count`,`extension_words_count`,`is_downloaded`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: VocabularyBookEntity) {
    statement.bindText(1, entity.bookId)
    statement.bindText(2, entity.name)
    // A null description is bound as SQL NULL; the local copy lets it be smart-cast to String for
    // bindText.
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
    // isDownloaded is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.isDownloaded) 1 else 0
    statement.bindLong(9, _tmp.toLong())
    statement.bindLong(10, entity.updatedAt)
  }
}
