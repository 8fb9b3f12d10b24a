package braneno.fu.app.`data`.local.db.dao

import androidx.compose.foundation.i0_2
import androidx.room.RoomDatabase
import androidx.room.support.c
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import blocks.ConnectionBlock
import kotlin.reflect.KClass

// Each query runs through a shared connection block; the trailing int selects which statement it executes.
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DictDatabaseDao_Impl(
  __db: RoomDatabase,
) : DictDatabaseDao {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __upsertAdapterOfRootDictionaryEntity: RootDictionaryUpsertAdapter

  init {
    this.__db = __db
    this.__upsertAdapterOfRootDictionaryEntity = RootDictionaryUpsertAdapter()
  }

  /**
   * The adapter held in __upsertAdapterOfRootDictionaryEntity is built once in init and reused by
   * every upsert.
   */
  public override suspend fun upsertRootDictionary(entries: List<RootDictionaryEntity>) {
    // Writes pass read-only false and transaction true, so the whole list is upserted in one
    // transaction and either all entries land or none do.
    performSuspending(__db, false, true, DaoListBlock(3, this, entries))
  }

  public override suspend fun deleteAllRootDictionary() {
    // Clears the root dictionary inside a transaction, like the other writes.
    performSuspending(__db, false, true, ConnectionBlock(11))
  }

  public override suspend fun deleteRootDictionaryByRoot(root: String) {
    performSuspending(__db, false, true, c(root, 21))
  }

  public override suspend fun getAllVocabularyBooks(): List<VocabularyBookEntity> {
    // Reads pass read-only true and no transaction. The result is cast unchecked to the
    // interface's return type, so the block chosen by the trailing int must produce exactly that
    // type.
    return performSuspending(__db, true, false, ConnectionBlock(10)) as List<VocabularyBookEntity>
  }

  public override suspend fun getVocabularyBook(name: String): VocabularyBookEntity? {
    // A null result means no row matched the given name.
    return performSuspending(__db, true, false, c(name, 20)) as VocabularyBookEntity?
  }

  public override suspend fun getVocabularyBookCount(): Int {
    return performSuspending(__db, true, false, ConnectionBlock(15)) as Int
  }

  public override suspend fun getAllRootDictionary(): List<RootDictionaryEntity> {
    return performSuspending(__db, true, false, ConnectionBlock(12)) as List<RootDictionaryEntity>
  }

  public override suspend fun getDictionaryWordsByIds(wordIds: List<Long>): List<DictWordEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM word_dictionary WHERE word_id IN (")
    // Appends one "?" per id, comma-separated, so three ids give "IN (?,?,?)". The SQL is rebuilt
    // on every call because the placeholder count must match the list size. An empty list yields
    // "IN ()", which SQLite accepts and which matches no rows.
    appendPlaceholders(_stringBuilder, wordIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The block is given the same list that sized the placeholders, so the binding count always
    // matches the statement.
    return performSuspending(__db, true, false, ListQueryBlock(1, _sql, wordIds)) as
        List<DictWordEntity>
  }

  public override suspend fun getDictionaryWordByName(wordName: String): DictWordEntity? {
    return performSuspending(__db, true, false, c(wordName, 23)) as DictWordEntity?
  }

  public override suspend fun searchDictionaryWordsByPrefix(
    prefix: String,
    bookId: String,
    limit: Int,
  ): List<DictWordEntity> {
    return performSuspending(__db, true, false, TripleArgBlock(prefix, bookId, limit, 17)) as
        List<DictWordEntity>
  }

  public override suspend fun getWordsByBook(
    bookId: String,
    limit: Int,
    offset: Int,
  ): List<BookWordRelationEntity> {
    return performSuspending(__db, true, false, i0_2(bookId, limit, offset, 3)) as
        List<BookWordRelationEntity>
  }

  public override suspend fun getWordRelationByBookAndWord(bookId: String,
      wordId: Long): BookWordRelationEntity? {
    return performSuspending(__db, true, false, BookWordBlock(bookId, wordId, 3)) as
        BookWordRelationEntity?
  }

  public override suspend fun getTotalRelationCount(): Int {
    return performSuspending(__db, true, false, ConnectionBlock(14)) as Int
  }

  public override suspend fun getAllBookIds(): List<String> {
    return performSuspending(__db, true, false, ConnectionBlock(13)) as List<String>
  }

  public override suspend fun getBookWordCount(bookId: String): Int {
    return performSuspending(__db, true, false, c(bookId, 22)) as Int
  }

  public override suspend fun getBookWordCountByLevel(bookId: String, level: Int): Int {
    return performSuspending(__db, true, false, BookLevelBlock(bookId, level, 6)) as Int
  }

  public override suspend fun getWordsByBookAndLevel(bookId: String,
      level: Int): List<BookWordRelationEntity> {
    return performSuspending(__db, true, false, BookLevelBlock(bookId, level, 7)) as
        List<BookWordRelationEntity>
  }

  public override suspend fun getWordsByBookAndLevelPaged(
    bookId: String,
    level: Int,
    limit: Int,
    offset: Int,
  ): List<BookWordRelationEntity> {
    return performSuspending(__db, true, false, PagedBlock(level, limit, offset, 1, bookId)) as
        List<BookWordRelationEntity>
  }

  public override suspend
      fun getWordsByBookAndLevelRootLetterPaged(bookId: String, level: Int, rootLetter: String,
      limit: Int, offset: Int): List<BookWordRelationEntity> {
    return performSuspending(__db, true, false,
        RootLetterPagedBlock(bookId, level, rootLetter, limit, offset, 3)) as
        List<BookWordRelationEntity>
  }

  public override suspend
      fun getRootLetterOffsetByBookAndLevel(bookId: String, level: Int, rootLetter: String): Int? {
    // Int? here is null when the query yields no row, which is different from an offset of zero.
    return performSuspending(__db, true, false, TripleArgBlock(bookId, level, rootLetter, 16)) as
        Int?
  }

  public override suspend fun getRootLettersByBookAndLevel(bookId: String, level: Int): List<String>
      {
    return performSuspending(__db, true, false, BookLevelBlock(bookId, level, 8)) as List<String>
  }

  public override suspend fun getRootsByBookAndLevel(bookId: String, level: Int): List<String> {
    return performSuspending(__db, true, false, BookLevelBlock(bookId, level, 9)) as List<String>
  }

  public override suspend
      fun getWordRelationsByBookAndPrimaryRoot(bookId: String, primaryRoot: String, level: Int):
      List<BookWordRelationEntity> {
    return performSuspending(__db, true, false, TripleArgBlock(bookId, primaryRoot, level, 15)) as
        List<BookWordRelationEntity>
  }

  public override suspend
      /**
       * Same placeholder scheme as getDictionaryWordsByIds. The book id is bound first, then each
       * word id in list order.
       */
      fun getWordRelationsByBookAndWords(bookId: String, words: List<Long>): List<BookWordRelationEntity>
      {
    val _stringBuilder: StringBuilder = StringBuilder()
    // COLLATE NOCASE makes book_id match regardless of ASCII letter case, so "Abc" and "abc"
    // select the same relations.
    _stringBuilder.append("\n        SELECT * FROM book_word_relation\n        WHERE book_id = ? COLLATE NOCASE AND word_id IN (")
    appendPlaceholders(_stringBuilder, words.size)
    _stringBuilder.append(")")
    // The trailing newline and spaces are whitespace only and do not change the query.
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false, BookListQueryBlock(_sql, bookId, words, 1)) as
        List<BookWordRelationEntity>
  }

  public override suspend fun getRootDictionaryByRoots(roots: List<String>):
      List<RootDictionaryEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM root_dictionary WHERE root IN (")
    // Root strings are bound as parameters rather than concatenated into the SQL, so quotes inside
    // a root cannot alter the statement.
    appendPlaceholders(_stringBuilder, roots.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false, ListQueryBlock(0, _sql, roots)) as
        List<RootDictionaryEntity>
  }

  public companion object {
    /**
     * No type converters are registered, so every column must map to a type that is supported
     * directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
