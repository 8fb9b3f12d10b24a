/*
 * Implements the dictionary Room database at schema version 1 with four tables: vocabulary_book,
 * word_dictionary, book_word_relation linking those two, and root_dictionary. The outer class
 * hands out lazily built DAOs and tells Room which tables to clear and observe. The inner open
 * delegate creates the schema, enables foreign keys on every connection and checks the on-disk
 * tables against the expected layout. On open, Room compares the stored identity hash with the
 * delegate's and then runs onValidateSchema. The column, key and index lists there must mirror the
 * DDL in createAllTables exactly.
 */
package braneno.catalog.app.data.local.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import braneno.app.data.local.db.dao.BookWordRelationDao
import braneno.app.data.local.db.dao.BookWordRelationDao_Impl
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.fu.app.data.local.db.dao.DictDatabaseDao_Impl
import braneno.app.data.local.db.dao.VocabularyBookDao
import braneno.app.data.local.db.dao.VocabularyBookDaoImpl
import braneno.app.data.local.db.dao.WordDictionaryDao
import braneno.app.data.local.db.dao.WordDictionaryDaoImpl

/**
 * Room 生成的数据库实现类
 */
class DictionaryDatabase_Impl : DictionaryDatabase() {

    /**
     * Each DAO is built on its first request and then reused. Kotlin's default lazy is
     * synchronized, so concurrent first calls share one instance.
     */
    private val _dictDatabaseDao: Lazy<DictDatabaseDao> = lazy { DictDatabaseDao_Impl(this) }
    private val _bookWordRelationDao: Lazy<BookWordRelationDao> = lazy { BookWordRelationDao_Impl(this) }
    private val _vocabularyBookDao: Lazy<VocabularyBookDao> = lazy { VocabularyBookDaoImpl(this) }
    private val _wordDictionaryDao: Lazy<WordDictionaryDao> = lazy { WordDictionaryDaoImpl(this) }

    /**
     * The true flag marks the schema as having foreign keys, since book_word_relation references
     * vocabulary_book and word_dictionary. All four entity tables are emptied, but
     * room_master_table is not.
     */
    override fun clearAllTables() {
        performClear(true, "vocabulary_book", "word_dictionary", "book_word_relation", "root_dictionary")
    }

    /**
     * Both maps stay empty because this schema has no FTS shadow tables and no views. Only the
     * four named tables are observed for changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables,
            "vocabulary_book", "word_dictionary", "book_word_relation", "root_dictionary")
    }

    /**
     * Room asks for this delegate when it opens the file, to create, migrate or validate the
     * schema.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val delegate = DictionaryDatabaseOpenDelegate()
        return delegate
    }

    /**
     * No auto migrations are declared, which matches the empty spec set returned below.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations = mutableListOf<Migration>()
        return migrations
    }

    /**
     * Keys are the DAO interfaces and values are the converter classes their generated
     * implementations report. Room uses this map to check the converters supplied when the
     * database is built.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        map[DictDatabaseDao::class] = DictDatabaseDao_Impl.getRequiredConverters()
        map[BookWordRelationDao::class] = BookWordRelationDao_Impl.getRequiredConverters()
        map[VocabularyBookDao::class] = VocabularyBookDaoImpl.getRequiredConverters()
        map[WordDictionaryDao::class] = WordDictionaryDaoImpl.getRequiredConverters()
        return map
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val set = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return set
    }

    /**
     * Each getter only reads its lazy field, so repeated calls return the same DAO object.
     */
    override fun dictDatabaseDao(): DictDatabaseDao {
        return _dictDatabaseDao.value
    }

    override fun bookWordRelationDao(): BookWordRelationDao {
        return _bookWordRelationDao.value
    }

    override fun vocabularyBookDao(): VocabularyBookDao {
        return _vocabularyBookDao.value
    }

    override fun wordDictionaryDao(): WordDictionaryDao {
        return _wordDictionaryDao.value
    }

    /**
     * The arguments are version 1 and two schema hashes. The first must equal the hash that
     * createAllTables writes into room_master_table, or Room treats the file as a different
     * schema.
     */
    internal inner class DictionaryDatabaseOpenDelegate : RoomOpenDelegate(1,"a5a1f90b40e59b8be1f417ef4bd88c54","2d44b204fbc5086a45906eae494f774b") {
        override fun createAllTables(connection: SQLiteConnection) {
            // Every table, column, key and index created here must match what onValidateSchema
            // expects, or validation fails on later opens.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `vocabulary_book` (`book_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `version` INTEGER NOT NULL, `total_words` INTEGER NOT NULL, `basic_words_count` INTEGER NOT NULL, `core_words_count` INTEGER NOT NULL, `extension_words_count` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`book_id`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `word_dictionary` (`word_id` INTEGER NOT NULL, `word_name` TEXT NOT NULL, `phonetic` TEXT, `definition` TEXT NOT NULL, `audio_url` TEXT, PRIMARY KEY(`word_id`))")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_word` ON `word_dictionary` (`word_name`)")
            // Deleting a book or a word cascades to its relation rows, but only while foreign_keys
            // is on, which onOpen sets.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `book_word_relation` (`book_id` TEXT NOT NULL, `word_id` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `word_level` INTEGER NOT NULL, `primary_root` TEXT, PRIMARY KEY(`book_id`, `word_id`), FOREIGN KEY(`book_id`) REFERENCES `vocabulary_book`(`book_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`word_id`) REFERENCES `word_dictionary`(`word_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_book_id` ON `book_word_relation` (`book_id`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_word_id` ON `book_word_relation` (`word_id`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_book_word` ON `book_word_relation` (`book_id`, `word_id`)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `root_dictionary` (`root` TEXT NOT NULL, `meaning` TEXT, `explanation` TEXT, `variants` TEXT, PRIMARY KEY(`root`))")
            // The identity hash lives in row 42 of room_master_table. This table is left out of
            // dropAllTables and clearAllTables, so the hash survives both.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5a1f90b40e59b8be1f417ef4bd88c54')")
        }

        /**
         * Drops only the four entity tables; createAllTables recreates them with IF NOT EXISTS.
         */
        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `vocabulary_book`")
            connection.execSQL("DROP TABLE IF EXISTS `word_dictionary`")
            connection.execSQL("DROP TABLE IF EXISTS `book_word_relation`")
            connection.execSQL("DROP TABLE IF EXISTS `root_dictionary`")
        }

        /**
         * No seed rows are inserted when the file is first created.
         */
        override fun onCreate(connection: SQLiteConnection) {
        }

        override fun onOpen(connection: SQLiteConnection) {
            // SQLite keeps foreign key enforcement off by default and per connection, so it must
            // be set on every open for the CASCADE rules to apply.
            connection.execSQL("PRAGMA foreign_keys = ON")
            // Sets up change tracking on this connection for the tables named in
            // createInvalidationTracker.
            internalInitInvalidationTracker(connection)
        }

        /**
         * Removes Room's FTS sync triggers before any migration runs; this schema declares no FTS
         * tables.
         */
        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        /**
         * Nothing runs after a migration.
         */
        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        /**
         * For each table in turn, an expected TableInfo is built from the entity definition and
         * compared with what read() finds in the open file. The check order is vocabulary_book,
         * word_dictionary, book_word_relation, root_dictionary. The first mismatch returns false
         * with an Expected/Found message, so later tables go unchecked.
         */
        override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            val _columnsVocabularyBook: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // Column arguments are name, type affinity, not-null flag, primary key position,
            // default value and origin. A position of 1 makes book_id the sole key column, while 0
            // marks non-key columns.
            _columnsVocabularyBook.put("book_id", TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("total_words", TableInfo.Column("total_words", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("basic_words_count", TableInfo.Column("basic_words_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("core_words_count", TableInfo.Column("core_words_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("extension_words_count", TableInfo.Column("extension_words_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("is_downloaded", TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVocabularyBook.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysVocabularyBook: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesVocabularyBook: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoVocabularyBook: TableInfo = TableInfo("vocabulary_book", _columnsVocabularyBook, _foreignKeysVocabularyBook, _indicesVocabularyBook)
            // Reads the table's actual columns, foreign keys and indexes from the connection.
            val _existingVocabularyBook: TableInfo = read(connection, "vocabulary_book")
            // This comparison covers columns, keys and indexes, so a renamed column or a changed
            // nullability fails here.
            if (!_infoVocabularyBook.equals(_existingVocabularyBook)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |vocabulary_book(braneno.fu.app.data.local.db.entity.VocabularyBookEntity).
                    | Expected:
                    |""".trimMargin() + _infoVocabularyBook + """
                    |
                    | Found:
                    |""".trimMargin() + _existingVocabularyBook)
            }
            // word_dictionary follows the same pattern, with word_id as the only key column.
            val _columnsWordDictionary: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsWordDictionary.put("word_id", TableInfo.Column("word_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsWordDictionary.put("word_name", TableInfo.Column("word_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsWordDictionary.put("phonetic", TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsWordDictionary.put("definition", TableInfo.Column("definition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsWordDictionary.put("audio_url", TableInfo.Column("audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysWordDictionary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesWordDictionary: MutableSet<TableInfo.Index> = mutableSetOf()
            // Index arguments are name, unique flag, columns and sort orders. This must describe
            // the non-unique idx_word on word_name created in createAllTables.
            _indicesWordDictionary.add(TableInfo.Index("idx_word", false, listOf("word_name"), listOf("ASC")))
            val _infoWordDictionary: TableInfo = TableInfo("word_dictionary", _columnsWordDictionary, _foreignKeysWordDictionary, _indicesWordDictionary)
            val _existingWordDictionary: TableInfo = read(connection, "word_dictionary")
            if (!_infoWordDictionary.equals(_existingWordDictionary)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |word_dictionary(braneno.fu.app.data.local.db.entity.WordDictionaryEntity).
                    | Expected:
                    |""".trimMargin() + _infoWordDictionary + """
                    |
                    | Found:
                    |""".trimMargin() + _existingWordDictionary)
            }
            // book_word_relation is checked next, including its two foreign keys and three
            // indexes.
            val _columnsBookWordRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsBookWordRelation.put("book_id", TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            // Positions 1 and 2 encode the composite PRIMARY KEY(book_id, word_id) in that order;
            // swapping them would fail validation.
            _columnsBookWordRelation.put("word_id", TableInfo.Column("word_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBookWordRelation.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBookWordRelation.put("word_level", TableInfo.Column("word_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBookWordRelation.put("primary_root", TableInfo.Column("primary_root", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysBookWordRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            // Arguments are referenced table, onDelete, onUpdate, local columns and referenced
            // columns. That matches ON DELETE CASCADE and ON UPDATE NO ACTION in the DDL.
            _foreignKeysBookWordRelation.add(TableInfo.ForeignKey("vocabulary_book", "CASCADE", "NO ACTION", listOf("book_id"), listOf("book_id")))
            _foreignKeysBookWordRelation.add(TableInfo.ForeignKey("word_dictionary", "CASCADE", "NO ACTION", listOf("word_id"), listOf("word_id")))
            val _indicesBookWordRelation: MutableSet<TableInfo.Index> = mutableSetOf()
            // The three expected indexes must match the names and column lists created in
            // createAllTables one for one.
            _indicesBookWordRelation.add(TableInfo.Index("idx_book_id", false, listOf("book_id"), listOf("ASC")))
            _indicesBookWordRelation.add(TableInfo.Index("idx_word_id", false, listOf("word_id"), listOf("ASC")))
            _indicesBookWordRelation.add(TableInfo.Index("idx_book_word", false, listOf("book_id", "word_id"), listOf("ASC", "ASC")))
            val _infoBookWordRelation: TableInfo = TableInfo("book_word_relation", _columnsBookWordRelation, _foreignKeysBookWordRelation, _indicesBookWordRelation)
            val _existingBookWordRelation: TableInfo = read(connection, "book_word_relation")
            if (!_infoBookWordRelation.equals(_existingBookWordRelation)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |book_word_relation(braneno.fu.app.data.local.db.entity.BookWordRelationEntity).
                    | Expected:
                    |""".trimMargin() + _infoBookWordRelation + """
                    |
                    | Found:
                    |""".trimMargin() + _existingBookWordRelation)
            }
            // root_dictionary is keyed by root alone and expects no foreign keys or indexes.
            val _columnsRootDictionary: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsRootDictionary.put("root", TableInfo.Column("root", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRootDictionary.put("meaning", TableInfo.Column("meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRootDictionary.put("explanation", TableInfo.Column("explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRootDictionary.put("variants", TableInfo.Column("variants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysRootDictionary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesRootDictionary: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoRootDictionary: TableInfo = TableInfo("root_dictionary", _columnsRootDictionary, _foreignKeysRootDictionary, _indicesRootDictionary)
            val _existingRootDictionary: TableInfo = read(connection, "root_dictionary")
            if (!_infoRootDictionary.equals(_existingRootDictionary)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |root_dictionary(braneno.fu.app.data.local.db.entity.RootDictionaryEntity).
                    | Expected:
                    |""".trimMargin() + _infoRootDictionary + """
                    |
                    | Found:
                    |""".trimMargin() + _existingRootDictionary)
            }
            // Reached only when all four tables match their expected layout.
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }
}
