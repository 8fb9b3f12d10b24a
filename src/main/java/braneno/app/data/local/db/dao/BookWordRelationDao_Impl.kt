/*
 * Implements BookWordRelationDao on a RoomDatabase. Every method goes through performSuspending on
 * the shared database: write methods pass the write-in-transaction flags and reads pass read-only.
 * Several methods hand the SQL to helper function objects built from the arguments. The two
 * row-list lookups share the private query helper, which binds the book id first and the word ids
 * after it, then maps columns by name into BookWordRelationEntity.
 */
package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.support.RoomQueryFunction
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import braneno.fu.app.data.local.db.dao.BookWordRelationDeleteAdapter
import braneno.fu.app.data.local.db.dao.BookWordRelationInsertAdapter
import braneno.fu.app.data.local.db.dao.BookWordRelationReplaceBook
import braneno.fu.app.data.local.db.dao.BookWordRelationUpdateAdapter
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

@Suppress("UNCHECKED_CAST")
class BookWordRelationDao_Impl(
  val __db: RoomDatabase,
) : BookWordRelationDao {
  val insertAdapter: BookWordRelationInsertAdapter = BookWordRelationInsertAdapter()

  val deleteAdapter: BookWordRelationDeleteAdapter = BookWordRelationDeleteAdapter()

  val updateAdapter: BookWordRelationUpdateAdapter = BookWordRelationUpdateAdapter()

  override suspend fun insert(relation: BookWordRelationEntity) {
    // Insert, update and delete each pass the entity to WordRelationWriter with their own code: 0,
    // 2 and 1.
    performSuspending(__db, false, true, WordRelationWriter(this, relation, 0))
  }

  override suspend fun insertOrReplace(relations: List<BookWordRelationEntity>) {
    // Hands the whole list to the insert adapter in one call on the open connection.
    performSuspending(__db, false, true) { insertAdapter.insert(it, relations) }
  }

  override suspend fun update(relation: BookWordRelationEntity) {
    performSuspending(__db, false, true, WordRelationWriter(this, relation, 2))
  }

  override suspend fun delete(relation: BookWordRelationEntity) {
    performSuspending(__db, false, true, WordRelationWriter(this, relation, 1))
  }

  override suspend fun deleteByBook(bookId: String) {
    performSuspending(__db, false, true, RoomQueryFunction(bookId, 14))
  }

  override suspend fun replaceBook(bookId: String, relations: List<BookWordRelationEntity>) {
    // The body runs inside performInTransactionSuspending, which keeps the delete and the insert
    // atomic as the interface's @Transaction requires.
    performInTransactionSuspending(__db) { BookWordRelationReplaceBook(this, bookId, relations)() }
  }

  /**
   * Lets other code reach the interface's default body (delete by book, then insert), which this
   * class's override hides from plain calls.
   */
  suspend fun superReplaceBook(bookId: String, relations: List<BookWordRelationEntity>) =
      super.replaceBook(bookId, relations)

  /**
   * A one-element id list binds the word id at index 2, and no matching row gives null.
   */
  override suspend fun getByBookAndWord(bookId: String, wordId: Long): BookWordRelationEntity? =
      query("SELECT * FROM book_word_relation WHERE book_id = ? AND word_id = ?", bookId, listOf(wordId)).firstOrNull()

  override suspend fun getByBookAndWords(bookId: String, wordIds: List<Long>): List<BookWordRelationEntity> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM book_word_relation WHERE book_id = ? AND word_id IN (")
    // Writes one placeholder per id, so three ids produce "IN (?,?,?)", matching the binds that
    // query makes.
    appendPlaceholders(_stringBuilder, wordIds.size)
    _stringBuilder.append(")")
    return query(_stringBuilder.toString(), bookId, wordIds)
  }

  /**
   * These are read-only runs, and each cast relies on the helper's block returning the declared
   * type.
   */
  override suspend fun countByBook(bookId: String): Int =
      performSuspending(__db, true, false, RoomQueryFunction(bookId, 9)) as Int

  override suspend fun countByBookAndLevel(bookId: String, level: Int): Int =
      performSuspending(__db, true, false, WordStudyQuery(bookId, level, 2)) as Int

  override suspend fun getByBookAndLevel(bookId: String, level: Int): List<BookWordRelationEntity> =
      performSuspending(__db, true, false, WordStudyQuery(bookId, level, 1)) as List<BookWordRelationEntity>

  override suspend fun getByBookAndLevelPaged(bookId: String, level: Int, limit: Int, offset: Int): List<BookWordRelationEntity> =
      performSuspending(__db, true, false, BookWordRelationQuery(level, limit, offset, 0, bookId)) as List<BookWordRelationEntity>

  override suspend fun getByBookAndLevelRootLetterPaged(
    bookId: String,
    level: Int,
    rootLetter: String,
    limit: Int,
    offset: Int,
  ): List<BookWordRelationEntity> =
      performSuspending(__db, true, false, DaoQueryFunction(bookId, level, rootLetter, limit, offset, 0)) as List<BookWordRelationEntity>

  override suspend fun getRootLettersByBookAndLevel(bookId: String, level: Int): List<String> =
      performSuspending(__db, true, false, WordStudyQuery(bookId, level, 0)) as List<String>

  override suspend fun countBeforeRootLetter(bookId: String, level: Int, rootLetter: String): Int =
      performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT COUNT(*) FROM book_word_relation WHERE book_id = ? AND word_level = ? AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) < ?")
        try {
          _stmt.bindText(1, bookId)
          _stmt.bindLong(2, level.toLong())
          _stmt.bindText(3, rootLetter)
          // COUNT(*) always yields a row; the 0 covers a statement that steps nothing.
          if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
          _stmt.close()
        }
      }

  private suspend fun query(_sql: String, bookId: String, wordIds: List<Long>): List<BookWordRelationEntity> =
      performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare(_sql)
        try {
          _stmt.bindText(1, bookId)
          // The ids bind after the book id, so [7, 9] go to indices 2 and 3.
          wordIds.forEachIndexed { i, id -> _stmt.bindLong(i + 2, id) }
          // Indexes are found by column name, so the column order of SELECT * does not matter, and
          // a missing column throws.
          val _cBookId = getColumnIndexOrThrow(_stmt, "book_id")
          val _cWordId = getColumnIndexOrThrow(_stmt, "word_id")
          val _cSortOrder = getColumnIndexOrThrow(_stmt, "sort_order")
          val _cWordLevel = getColumnIndexOrThrow(_stmt, "word_level")
          val _cPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
          val _result = mutableListOf<BookWordRelationEntity>()
          while (_stmt.step()) {
            // sort_order and word_level are read as Long and narrowed to Int, and a null
            // primary_root stays null.
            _result.add(BookWordRelationEntity(_stmt.getText(_cBookId), _stmt.getLong(_cWordId), _stmt.getLong(_cSortOrder).toInt(),
                _stmt.getLong(_cWordLevel).toInt(), if (_stmt.isNull(_cPrimaryRoot)) null else _stmt.getText(_cPrimaryRoot)))
          }
          _result
        } finally {
          // Closes the statement even when binding or reading throws.
          _stmt.close()
        }
      }

  public companion object {
    /**
     * This DAO's columns need no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
