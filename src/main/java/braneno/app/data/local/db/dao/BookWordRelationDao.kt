/*
 * Room DAO for the rows that link a book to its words, each row carrying a sort order, a level and
 * an optional primary root. Level queries return rows in sort_order. The root-letter queries group
 * rows by the uppercased first character of the trimmed root, which lets a list page through words
 * letter by letter.
 */
package braneno.app.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

@Dao
interface BookWordRelationDao {
  /**
   * REPLACE means a row that clashes on the table's key overwrites the stored one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(relation: BookWordRelationEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertOrReplace(relations: List<BookWordRelationEntity>)

  @Update
  suspend fun update(relation: BookWordRelationEntity)

  @Delete
  suspend fun delete(relation: BookWordRelationEntity)

  @Query("DELETE FROM book_word_relation WHERE book_id = :bookId")
  suspend fun deleteByBook(bookId: String)

  /**
   * Deletes and then inserts in one transaction, so readers never see the book half replaced and a
   * failed insert leaves the old rows in place.
   */
  @Transaction
  suspend fun replaceBook(bookId: String, relations: List<BookWordRelationEntity>) {
    deleteByBook(bookId)
    insertOrReplace(relations)
  }

  @Query("SELECT * FROM book_word_relation WHERE book_id = :bookId AND word_id = :wordId")
  suspend fun getByBookAndWord(bookId: String, wordId: Long): BookWordRelationEntity?

  @Query("SELECT * FROM book_word_relation WHERE book_id = :bookId AND word_id IN (:wordIds)")
  suspend fun getByBookAndWords(bookId: String, wordIds: List<Long>): List<BookWordRelationEntity>

  @Query("SELECT COUNT(*) FROM book_word_relation WHERE book_id = :bookId")
  suspend fun countByBook(bookId: String): Int

  @Query("SELECT COUNT(*) FROM book_word_relation WHERE book_id = :bookId AND word_level = :level")
  suspend fun countByBookAndLevel(bookId: String, level: Int): Int

  @Query("SELECT * FROM book_word_relation WHERE book_id = :bookId AND word_level = :level ORDER BY sort_order ASC")
  suspend fun getByBookAndLevel(bookId: String, level: Int): List<BookWordRelationEntity>

  @Query("SELECT * FROM book_word_relation WHERE book_id = :bookId AND word_level = :level ORDER BY sort_order ASC LIMIT :limit OFFSET :offset")
  suspend fun getByBookAndLevelPaged(bookId: String, level: Int, limit: Int, offset: Int): List<BookWordRelationEntity>

  /**
   * The letter is the first character of the trimmed root, uppercased: " able" gives "A", while a
   * null or blank root gives '' and matches no letter.
   */
  @Query("SELECT * FROM book_word_relation WHERE book_id = :bookId AND word_level = :level AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) = :rootLetter ORDER BY sort_order ASC LIMIT :limit OFFSET :offset")
  suspend fun getByBookAndLevelRootLetterPaged(bookId: String, level: Int, rootLetter: String, limit: Int, offset: Int): List<BookWordRelationEntity>

  /**
   * DISTINCT with no ORDER BY, so the letters come back unsorted.
   */
  @Query("SELECT DISTINCT upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) FROM book_word_relation WHERE book_id = :bookId AND word_level = :level AND trim(COALESCE(primary_root, '')) != ''")
  suspend fun getRootLettersByBookAndLevel(bookId: String, level: Int): List<String>

  /**
   * Uses plain string comparison: a blank root's '' sorts below every letter, so those rows are
   * counted, and with "C" the roots starting with a or B are counted.
   */
  @Query("SELECT COUNT(*) FROM book_word_relation WHERE book_id = :bookId AND word_level = :level AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) < :rootLetter")
  suspend fun countBeforeRootLetter(bookId: String, level: Int, rootLetter: String): Int
}
