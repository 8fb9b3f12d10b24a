/*
 * Implements the DictDatabaseDao queries for vocabulary books, a root dictionary, a word
 * dictionary and book-to-word relations on top of a Room database. Every method goes through
 * performSuspending on __db. Reads pass isReadOnly true with no transaction, and writes pass false
 * with a transaction. Some methods prepare SQL inline and map rows by column name, with the shared
 * helpers run, count and relations doing the row mapping for book_word_relation. Other methods
 * hand their arguments to separately defined query objects and cast the untyped result to the
 * declared return type. Each prepared statement is closed in a finally block, so it is released
 * even when mapping throws.
 */
package braneno.fu.app.`data`.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.support.RoomQueryFunction
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.app.data.local.db.dao.BookWordRelationQuery
import braneno.app.data.local.db.dao.DaoQueryFunction
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.RootDictionaryInsertAdapter
import braneno.app.data.local.db.dao.StatementAction
import braneno.app.data.local.db.dao.WordStudyQuery
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import kotlin.reflect.KClass

// Each query runs through a shared query object where one exists; the trailing int selects which statement it executes.
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DictDatabaseDao_Impl(
  __db: RoomDatabase,
) : DictDatabaseDao {
  /**
   * Every query and write in this class runs against this one database; it is assigned once in
   * init.
   */
  @JvmField
  public val __db: RoomDatabase

  /**
   * Created once in init and reused by every upsertRootDictionary call.
   */
  @JvmField
  public val __upsertAdapterOfRootDictionaryEntity: RootDictionaryInsertAdapter

  init {
    this.__db = __db
    this.__upsertAdapterOfRootDictionaryEntity = RootDictionaryInsertAdapter()
  }

  /**
   * Runs as a write inside a transaction, so the whole list is inserted as one unit and a failure
   * partway commits none of it.
   */
  public override suspend fun upsertRootDictionary(entries: List<RootDictionaryEntity>) {
    performSuspending(__db, false, true) { __upsertAdapterOfRootDictionaryEntity.insert(it, entries) }
  }

  /**
   * Clears every root_dictionary row through run, which steps the statement once because a DELETE
   * yields no rows.
   */
  public override suspend fun deleteAllRootDictionary() {
    performSuspending(__db, false, true) { run(it, "DELETE FROM root_dictionary") }
  }

  public override suspend fun deleteRootDictionaryByRoot(root: String) {
    performSuspending(__db, false, true, RoomQueryFunction(root, 21))
  }

  /**
   * Looks columns up by name once, before the loop, so the mapping does not depend on the column
   * order that SELECT * returns; a missing column throws before any row is read.
   */
  public override suspend fun getAllVocabularyBooks(): List<VocabularyBookEntity> =
      performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM vocabulary_book ORDER BY book_id ASC")
        try {
          val _cBookId = getColumnIndexOrThrow(_stmt, "book_id")
          val _cName = getColumnIndexOrThrow(_stmt, "name")
          val _cDescription = getColumnIndexOrThrow(_stmt, "description")
          val _cVersion = getColumnIndexOrThrow(_stmt, "version")
          val _cTotalWords = getColumnIndexOrThrow(_stmt, "total_words")
          val _cBasic = getColumnIndexOrThrow(_stmt, "basic_words_count")
          val _cCore = getColumnIndexOrThrow(_stmt, "core_words_count")
          val _cExtension = getColumnIndexOrThrow(_stmt, "extension_words_count")
          val _cIsDownloaded = getColumnIndexOrThrow(_stmt, "is_downloaded")
          val _cUpdatedAt = getColumnIndexOrThrow(_stmt, "updated_at")
          val _result = mutableListOf<VocabularyBookEntity>()
          while (_stmt.step()) {
            // INTEGER columns come back as Long and are narrowed with toInt. is_downloaded becomes
            // true for any nonzero value, so 1 maps to true and 0 to false. Only description is
            // null-checked; the other text columns are read directly.
            _result.add(VocabularyBookEntity(_stmt.getText(_cBookId), _stmt.getText(_cName),
                if (_stmt.isNull(_cDescription)) null else _stmt.getText(_cDescription), _stmt.getLong(_cVersion).toInt(),
                _stmt.getLong(_cTotalWords).toInt(), _stmt.getLong(_cBasic).toInt(), _stmt.getLong(_cCore).toInt(),
                _stmt.getLong(_cExtension).toInt(), _stmt.getLong(_cIsDownloaded) != 0L, _stmt.getLong(_cUpdatedAt)))
          }
          _result
        } finally {
          _stmt.close()
        }
      }

  public override suspend fun getVocabularyBook(bookId: String): VocabularyBookEntity? =
      performSuspending(__db, true, false, RoomQueryFunction(bookId, 20)) as VocabularyBookEntity?

  public override suspend fun getVocabularyBookCount(): Int =
      performSuspending(__db, true, false) { count(it, "SELECT COUNT(*) FROM vocabulary_book") }

  /**
   * NOCASE ordering sorts roots alphabetically without regard to letter case, so "Bio" and "bio"
   * sort together.
   */
  public override suspend fun getAllRootDictionary(): List<RootDictionaryEntity> =
      performSuspending(__db, true, false,
          StatementAction(0, "SELECT * FROM root_dictionary ORDER BY root COLLATE NOCASE ASC", emptyList<String>())) as
          List<RootDictionaryEntity>

  /**
   * The IN list is built at call time because the number of ids varies between calls.
   */
  public override suspend fun getDictionaryWordsByIds(wordIds: List<Long>): List<WordDictionaryEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM word_dictionary WHERE word_id IN (")
    // Appends one "?" per id, comma-separated, so three ids give "IN (?,?,?)". An empty list
    // yields "IN ()", which SQLite accepts and which matches no rows.
    appendPlaceholders(_stringBuilder, wordIds.size)
    _stringBuilder.append(")")
    // The ids fill the placeholders in list order.
    return performSuspending(__db, true, false, StatementAction(1, _stringBuilder.toString(), wordIds)) as
        List<WordDictionaryEntity>
  }

  public override suspend fun getDictionaryWordByName(word: String): WordDictionaryEntity? =
      performSuspending(__db, true, false, RoomQueryFunction(word, 23)) as WordDictionaryEntity?

  public override suspend fun searchDictionaryWordsByPrefix(
    prefix: String,
    exclusiveUpperBound: String,
    limit: Int,
  ): List<WordDictionaryEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt = _connection.prepare("\n        SELECT * FROM word_dictionary\n        WHERE word_name >= ? AND word_name < ?\n        ORDER BY word_name ASC\n        LIMIT ?\n        ")
    try {
      // SQLite bind indexes start at 1 and follow the order of the "?" marks in the SQL.
      _stmt.bindText(1, prefix)
      _stmt.bindText(2, exclusiveUpperBound)
      _stmt.bindLong(3, limit.toLong())
      val _cWordId = getColumnIndexOrThrow(_stmt, "word_id")
      val _cWordName = getColumnIndexOrThrow(_stmt, "word_name")
      val _cPhonetic = getColumnIndexOrThrow(_stmt, "phonetic")
      val _cDefinition = getColumnIndexOrThrow(_stmt, "definition")
      val _cAudioUrl = getColumnIndexOrThrow(_stmt, "audio_url")
      val _result = mutableListOf<WordDictionaryEntity>()
      while (_stmt.step()) {
        _result.add(WordDictionaryEntity(_stmt.getLong(_cWordId), _stmt.getText(_cWordName),
            if (_stmt.isNull(_cPhonetic)) null else _stmt.getText(_cPhonetic), _stmt.getText(_cDefinition),
            if (_stmt.isNull(_cAudioUrl)) null else _stmt.getText(_cAudioUrl)))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * book_id matches without regard to case. LIMIT/OFFSET pages through the rows in sort_order, so
   * limit 20 with offset 40 returns rows 41 to 60.
   */
  public override suspend fun getWordsByBook(bookId: String, limit: Int, offset: Int): List<BookWordRelationEntity> =
      performSuspending(__db, true, false) { _connection ->
        relations(_connection, "\n        SELECT * FROM book_word_relation \n        WHERE book_id = ? COLLATE NOCASE\n        ORDER BY sort_order ASC \n        LIMIT ? OFFSET ?\n    ", bookId, limit.toLong(), offset.toLong())
      }

  /**
   * The query returns at most one row, and firstOrNull turns the no-match case into null.
   */
  public override suspend fun getWordRelationByBookAndWord(bookId: String, wordId: Long): BookWordRelationEntity? =
      performSuspending(__db, true, false) { _connection ->
        relations(_connection, "\n        SELECT * FROM book_word_relation\n        WHERE book_id = ? COLLATE NOCASE AND word_id = ?\n        LIMIT 1\n        ", bookId, wordId).firstOrNull()
      }

  public override suspend fun getTotalRelationCount(): Int =
      performSuspending(__db, true, false) { count(it, "SELECT COUNT(*) FROM book_word_relation") }

  /**
   * The statement has a single column, so each row reads index 0.
   */
  public override suspend fun getAllBookIds(): List<String> =
      performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT DISTINCT book_id FROM book_word_relation ORDER BY book_id ASC")
        try {
          val _result = mutableListOf<String>()
          while (_stmt.step()) _result.add(_stmt.getText(0))
          _result
        } finally {
          _stmt.close()
        }
      }

  public override suspend fun getBookWordCount(bookId: String): Int =
      performSuspending(__db, true, false, RoomQueryFunction(bookId, 22)) as Int

  public override suspend fun getBookWordCountByLevel(bookId: String, level: Int): Int =
      performSuspending(__db, true, false, WordStudyQuery(bookId, level, 6)) as Int

  public override suspend fun getWordsByBookAndLevel(bookId: String, level: Int): List<BookWordRelationEntity> =
      performSuspending(__db, true, false, WordStudyQuery(bookId, level, 7)) as List<BookWordRelationEntity>

  public override suspend fun getWordsByBookAndLevelPaged(
    bookId: String,
    level: Int,
    limit: Int,
    offset: Int,
  ): List<BookWordRelationEntity> =
      performSuspending(__db, true, false, BookWordRelationQuery(level, limit, offset, 1, bookId)) as
          List<BookWordRelationEntity>

  public override suspend fun getWordsByBookAndLevelRootLetterPaged(
    bookId: String,
    level: Int,
    rootLetter: String,
    limit: Int,
    offset: Int,
  ): List<BookWordRelationEntity> =
      performSuspending(__db, true, false, DaoQueryFunction(bookId, level, rootLetter, limit, offset, 3)) as
          List<BookWordRelationEntity>

  /**
   * Counts the words in the book and level whose primary root starts with a letter that sorts
   * before rootLetter. A null root is treated as empty and the root is trimmed and uppercased
   * first. With roots "apple", " Bark" and "cat" and rootLetter "C", the first letters A and B
   * come before C, giving 2. Only the left side is uppercased, so rootLetter is compared exactly
   * as passed.
   */
  public override suspend fun getRootLetterOffsetByBookAndLevel(bookId: String, level: Int, rootLetter: String): Int =
      performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("\n        SELECT COUNT(*) FROM book_word_relation\n        WHERE book_id = ? COLLATE NOCASE\n          AND word_level = ?\n          AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) < ?\n        ")
        try {
          _stmt.bindText(1, bookId)
          _stmt.bindLong(2, level.toLong())
          _stmt.bindText(3, rootLetter)
          // COUNT(*) always yields one row; the 0 fallback only covers a step that returns
          // nothing.
          if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
          _stmt.close()
        }
      }

  public override suspend fun getRootLettersByBookAndLevel(bookId: String, level: Int): List<String> =
      performSuspending(__db, true, false, WordStudyQuery(bookId, level, 8)) as List<String>

  public override suspend fun getRootsByBookAndLevel(bookId: String, level: Int): List<String> =
      performSuspending(__db, true, false, WordStudyQuery(bookId, level, 9)) as List<String>

  public override suspend fun getWordRelationsByBookAndPrimaryRoot(
    bookId: String,
    primaryRoot: String,
    limit: Int,
  ): List<BookWordRelationEntity> = performSuspending(__db, true, false) { _connection ->
    relations(_connection, "\n        SELECT * FROM book_word_relation\n        WHERE book_id = ? COLLATE NOCASE\n          AND primary_root = ? COLLATE NOCASE\n        ORDER BY sort_order ASC\n        LIMIT ?\n        ", bookId, primaryRoot, limit.toLong())
  }

  /**
   * bookId takes placeholder 1 and the ids take placeholders 2 onward, matching their order in the
   * SQL.
   */
  public override suspend fun getWordRelationsByBookAndWords(bookId: String, wordIds: List<Long>): List<BookWordRelationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        SELECT * FROM book_word_relation\n        WHERE book_id = ? COLLATE NOCASE AND word_id IN (")
    appendPlaceholders(_stringBuilder, wordIds.size)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Spreading the ids after bookId lets relations bind every value by position.
    return performSuspending(__db, true, false) { _connection -> relations(_connection, _sql, bookId, *wordIds.toTypedArray()) }
  }

  public override suspend fun getRootDictionaryByRoots(roots: List<String>): List<RootDictionaryEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM root_dictionary WHERE root IN (")
    appendPlaceholders(_stringBuilder, roots.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Each root string fills one placeholder, in list order.
    return performSuspending(__db, true, false, StatementAction(0, _sql, roots)) as List<RootDictionaryEntity>
  }

  /**
   * Used for statements that return no rows; a single step executes the statement.
   */
  private fun run(_connection: SQLiteConnection, _sql: String) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads column 0 of the first row, and returns 0 when there is no row. A count above
   * Int.MAX_VALUE would be truncated by toInt.
   */
  private fun count(_connection: SQLiteConnection, _sql: String): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      return if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds each vararg by position starting at index 1. Strings bind as text, and any other value
   * is cast to Number and bound as a long, so Int and Long both work. A value that is neither
   * String nor Number throws ClassCastException.
   */
  private fun relations(_connection: SQLiteConnection, _sql: String, vararg args: Any): List<BookWordRelationEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      args.forEachIndexed { i, arg -> if (arg is String) _stmt.bindText(i + 1, arg) else _stmt.bindLong(i + 1, (arg as Number).toLong()) }
      val _cBookId = getColumnIndexOrThrow(_stmt, "book_id")
      val _cWordId = getColumnIndexOrThrow(_stmt, "word_id")
      val _cSortOrder = getColumnIndexOrThrow(_stmt, "sort_order")
      val _cWordLevel = getColumnIndexOrThrow(_stmt, "word_level")
      val _cPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
      val _result = mutableListOf<BookWordRelationEntity>()
      while (_stmt.step()) {
        // For example, a row ("B1", 7, 3, 2, NULL) maps to book "B1", word 7, sort order 3, level
        // 2 and a null primary root.
        _result.add(BookWordRelationEntity(_stmt.getText(_cBookId), _stmt.getLong(_cWordId), _stmt.getLong(_cSortOrder).toInt(),
            _stmt.getLong(_cWordLevel).toInt(), if (_stmt.isNull(_cPrimaryRoot)) null else _stmt.getText(_cPrimaryRoot)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The entities need no type converters, so the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
