/*
 * Runs one paged query over book_word_relation for a single book and word level, and maps each row
 * to a BookWordRelationEntity. An instance holds all query values and is invoked later with a
 * SQLiteConnection, so the caller supplies the connection and casts the returned Any back to a
 * list. queryKind only chooses between an exact book_id match (0) and a case-insensitive match
 * (any other value). Both branches bind the same four arguments and read rows the same way.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

/**
 * Each constructor value becomes a bound argument; limit and offset are widened to Long, so limit
 * 20 with offset 40 yields the 41st to 60th matching rows by sort_order.
 */
public class BookWordRelationQuery(
  public val wordLevel: Int,
  public val limit: Int,
  public val offset: Int,
  public val queryKind: Int,
  public val bookId: String,
) : (SQLiteConnection) -> Any {
  /**
   * The result is a MutableList typed as Any, so callers must cast it; no matching rows gives an
   * empty list, not null.
   */
  override fun invoke(_connection: SQLiteConnection): Any = when (queryKind) {
    0 -> {
      // book_id is compared exactly here, so a stored id in different letter case is not found by
      // this branch.
      val _sql: String =
          "SELECT * FROM book_word_relation WHERE book_id = ? AND word_level = ? ORDER BY sort_order ASC LIMIT ? OFFSET ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a bind, a column lookup or a row read
      // throws.
      try {
        // Bind positions are 1-based and follow the placeholder order: book_id, word_level, LIMIT,
        // OFFSET.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, wordLevel.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, offset.toLong())
        // Column positions are looked up by name once before stepping; a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
        val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
        val _result: MutableList<BookWordRelationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookWordRelationEntity
          val _tmpBookId: String
          _tmpBookId = _stmt.getText(_columnIndexOfBookId)
          val _tmpWordId: Long
          _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpWordLevel: Int
          _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
          // primary_root is the only column checked for NULL, so an SQL NULL becomes a Kotlin
          // null.
          val _tmpPrimaryRoot: String?
          if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
            _tmpPrimaryRoot = null
          } else {
            _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
          }
          _item = BookWordRelationEntity(_tmpBookId,_tmpWordId,_tmpSortOrder,_tmpWordLevel,_tmpPrimaryRoot)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    else -> {
      // COLLATE NOCASE makes the book_id test ignore ASCII case, so 'Book1' matches a stored
      // 'book1'; trimMargin strips the leading '|' margins, and the rest mirrors kind 0.
      val _sql: String =
          """
      |
      |        SELECT * FROM book_word_relation 
      |        WHERE book_id = ? COLLATE NOCASE AND word_level = ?
      |        ORDER BY sort_order ASC
      |        LIMIT ? OFFSET ?
      |    
          """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bookId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, wordLevel.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
        val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
        val _result: MutableList<BookWordRelationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookWordRelationEntity
          val _tmpBookId: String
          _tmpBookId = _stmt.getText(_columnIndexOfBookId)
          val _tmpWordId: Long
          _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpWordLevel: Int
          _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
          val _tmpPrimaryRoot: String?
          if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
            _tmpPrimaryRoot = null
          } else {
            _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
          }
          _item = BookWordRelationEntity(_tmpBookId,_tmpWordId,_tmpSortOrder,_tmpWordLevel,_tmpPrimaryRoot)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
