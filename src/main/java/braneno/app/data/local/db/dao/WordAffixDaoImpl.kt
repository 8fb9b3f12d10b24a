/*
 * Reads and writes affix rows in the word_affixes table through Room's connection API. Writes go
 * through performSuspending with a writable connection inside a transaction. They use either the
 * three entity adapters built in init or hand-written UPDATE and DELETE statements. One-shot reads
 * use a read-only connection outside a transaction. The observe methods return Flows built by
 * createFlow, which rerun their query and emit a fresh list whenever Room sees word_affixes
 * change. Every method that returns entities maps rows through toWordAffixEntity, so the column
 * mapping lives in one place.
 */
package braneno.app.data.local.db.dao

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.WordAffixEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class WordAffixDaoImpl(
  __db: RoomDatabase,
) : WordAffixDao {
  private val __db: RoomDatabase

  /**
   * The three adapters are created once and reused. Whole-entity insert, update and delete calls
   * delegate to them rather than building SQL here.
   */
  val __insertAdapterOfWordAffixEntity: EntityInsertAdapter<WordAffixEntity>

  val __deleteAdapterOfWordAffixEntity: EntityDeleteOrUpdateAdapter<WordAffixEntity>

  val __updateAdapterOfWordAffixEntity: EntityDeleteOrUpdateAdapter<WordAffixEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfWordAffixEntity = WordAffixInsertAdapter()
    this.__deleteAdapterOfWordAffixEntity = WordAffixDeleteAdapter()
    this.__updateAdapterOfWordAffixEntity = WordAffixUpdateAdapter()
  }

  public override suspend fun insert(affix: WordAffixEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWordAffixEntity.insert(_connection, affix)
  }

  public override suspend fun insertAll(affixes: List<WordAffixEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWordAffixEntity.insert(_connection, affixes)
  }

  /**
   * Delegates to the update adapter, whose statement and row matching come from
   * WordAffixUpdateAdapter. It runs in a write transaction like the other writes.
   */
  public override suspend fun update(affix: WordAffixEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfWordAffixEntity.handle(_connection, affix)
  }

  /**
   * Same pattern as update, through the delete adapter.
   */
  public override suspend fun delete(affix: WordAffixEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfWordAffixEntity.handle(_connection, affix)
  }

  /**
   * Only content_version changes, and rows are matched by the word column. A word with no row
   * changes nothing and raises no error. Binding follows SQL order: version at 1, word at 2.
   */
  public override suspend fun updateVersion(word: String, version: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE word_affixes SET content_version = ? WHERE word = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, version.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, word)
      _stmt.step()
    }
  }

  /**
   * Matches rows by the word column, the same key that getById and updateVersion use.
   */
  public override suspend fun deleteById(word: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM word_affixes WHERE word = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, word)
      _stmt.step()
    }
  }

  /**
   * There is no WHERE clause, so every row of word_affixes is removed in one transaction, and any
   * collected observe Flow then re-queries and gets an empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM word_affixes"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Sorted by word, unlike the category and getAll queries, which sort by the order column.
   */
  public override suspend fun getByType(type: String): List<WordAffixEntity> {
    val _sql: String = "SELECT * FROM word_affixes WHERE type = ? ORDER BY word ASC"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        buildList {
          while (_stmt.step()) {
            add(_stmt.toWordAffixEntity())
          }
        }
      }
    }
  }

  /**
   * The query runs when the Flow is collected and again each time Room records a write to
   * word_affixes, emitting the whole list each time. The false argument means the read is not
   * wrapped in a transaction.
   */
  public override fun observeByType(type: String): Flow<List<WordAffixEntity>> {
    val _sql: String = "SELECT * FROM word_affixes WHERE type = ? ORDER BY word ASC"
    return createFlow(__db, false, arrayOf("word_affixes")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        buildList {
          while (_stmt.step()) {
            add(_stmt.toWordAffixEntity())
          }
        }
      }
    }
  }

  public override suspend fun getByCategory(category: String): List<WordAffixEntity> {
    // order is a SQL keyword, so the column name is quoted with backticks to be read as an
    // identifier.
    val _sql: String = "SELECT * FROM word_affixes WHERE category = ? ORDER BY `order` ASC"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        buildList {
          while (_stmt.step()) {
            add(_stmt.toWordAffixEntity())
          }
        }
      }
    }
  }

  /**
   * Same SQL as getByCategory, rerun whenever word_affixes changes.
   */
  public override fun observeByCategory(category: String): Flow<List<WordAffixEntity>> {
    val _sql: String = "SELECT * FROM word_affixes WHERE category = ? ORDER BY `order` ASC"
    return createFlow(__db, false, arrayOf("word_affixes")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        buildList {
          while (_stmt.step()) {
            add(_stmt.toWordAffixEntity())
          }
        }
      }
    }
  }

  /**
   * Both filters must match. They are bound in SQL order: type at 1, category at 2.
   */
  public override suspend fun getByTypeAndCategory(type: String, category: String): List<WordAffixEntity> {
    val _sql: String = "SELECT * FROM word_affixes WHERE type = ? AND category = ? ORDER BY `order` ASC"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        _argIndex = 2
        _stmt.bindText(_argIndex, category)
        buildList {
          while (_stmt.step()) {
            add(_stmt.toWordAffixEntity())
          }
        }
      }
    }
  }

  /**
   * LIMIT 1 stops after the first match, and an empty result maps to null rather than an error.
   */
  public override suspend fun getById(word: String): WordAffixEntity? {
    val _sql: String = "SELECT * FROM word_affixes WHERE word = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, word)
        val _result: WordAffixEntity?
        if (_stmt.step()) {
          _result = _stmt.toWordAffixEntity()
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * There is no ORDER BY, so the query does not fix the order of the list.
   */
  public override suspend fun getByAffix(affix: String): List<WordAffixEntity> {
    val _sql: String = "SELECT * FROM word_affixes WHERE affix = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, affix)
        buildList {
          while (_stmt.step()) {
            add(_stmt.toWordAffixEntity())
          }
        }
      }
    }
  }

  /**
   * Returns every affix ordered by the order column. Rows with equal order values have no fixed
   * order relative to each other.
   */
  public override suspend fun getAll(): List<WordAffixEntity> {
    val _sql: String = "SELECT * FROM word_affixes ORDER BY `order` ASC"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        buildList {
          while (_stmt.step()) {
            add(_stmt.toWordAffixEntity())
          }
        }
      }
    }
  }

  /**
   * Flow form of getAll, watching the same table and emitting the full ordered list after each
   * change.
   */
  public override fun observeAll(): Flow<List<WordAffixEntity>> {
    val _sql: String = "SELECT * FROM word_affixes ORDER BY `order` ASC"
    return createFlow(__db, false, arrayOf("word_affixes")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        buildList {
          while (_stmt.step()) {
            add(_stmt.toWordAffixEntity())
          }
        }
      }
    }
  }

  /**
   * COUNT(*) always yields a row, so a type with no affixes returns 0. The error branch covers
   * only a statement that returns no row at all.
   */
  public override suspend fun countByType(type: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM word_affixes WHERE type = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          error("Query returned empty result set: ${_sql}")
        }
        _result
      }
    }
  }

  /**
   * Same shape as countByType, filtered on category instead.
   */
  public override suspend fun countByCategory(category: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM word_affixes WHERE category = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          error("Query returned empty result set: ${_sql}")
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every mapped field is read as text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * Columns are found by name on each call, so the SELECT * order does not matter, but the
 * constructor arguments must stay in WordAffixEntity's parameter order. origin and memory_tip are
 * the nullable columns, so their indexes are kept in locals to test isNull before reading text.
 * content_version is read as Long and narrowed to Int.
 */
private fun SQLiteStatement.toWordAffixEntity(): WordAffixEntity {
  val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(this, "origin")
  val _columnIndexOfMemoryTip: Int = getColumnIndexOrThrow(this, "memory_tip")
  return WordAffixEntity(
      getText(getColumnIndexOrThrow(this, "affix_id")),
      getText(getColumnIndexOrThrow(this, "affix")),
      getText(getColumnIndexOrThrow(this, "variants")),
      getText(getColumnIndexOrThrow(this, "type")),
      getText(getColumnIndexOrThrow(this, "category")),
      getText(getColumnIndexOrThrow(this, "meanings")),
      if (isNull(_columnIndexOfOrigin)) null else getText(_columnIndexOfOrigin),
      if (isNull(_columnIndexOfMemoryTip)) null else getText(_columnIndexOfMemoryTip),
      getLong(getColumnIndexOrThrow(this, "content_version")).toInt())
}
