/*
 * Stores and reads vocabulary book rows in the vocabulary_book table through Room. Writes run in
 * performSuspending inside a transaction, and reads run read-only. Inserts try the update adapter
 * first and insert only when no row was updated. Raw statements go through the private execute,
 * count and query helpers, which share bind to place arguments by position. Every row-returning
 * read and flow maps rows through query. Flows come from createFlow watching vocabulary_book, so
 * they emit again after writes to that table.
 */
package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.dao.VocabularyBookDeleteAdapter
import braneno.fu.app.data.local.db.dao.VocabularyBookInsertAdapter
import braneno.fu.app.data.local.db.dao.VocabularyBookUpdateAdapter
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity

/**
 * VocabularyBookDao 实现类
 */
class VocabularyBookDaoImpl(
    val database: RoomDatabase
) : VocabularyBookDao {

    val insertAdapter = VocabularyBookInsertAdapter()
    val deleteAdapter = VocabularyBookDeleteAdapter()
    val updateAdapter = VocabularyBookUpdateAdapter()

    // A stored book is updated in place: the insert's OR REPLACE would delete its row, and with it,
    // through ON DELETE CASCADE, the book's book_word_relation rows.
    override suspend fun insert(entity: VocabularyBookEntity) {
        performSuspending(database, false, true) { if (updateAdapter.handle(it, entity) == 0) insertAdapter.insert(it, entity) }
    }

    override suspend fun insertAll(entities: List<VocabularyBookEntity>) {
        // The whole list runs in one transaction, and each entity gets the same update-then-insert
        // step as insert; an empty list changes nothing.
        performSuspending(database, false, true) { c -> entities.forEach { if (updateAdapter.handle(c, it) == 0) insertAdapter.insert(c, it) } }
    }

    override suspend fun update(entity: VocabularyBookEntity) {
        // Changes only a row whose key matches the entity; if none exists, zero rows are touched
        // and, unlike insert, no row is added.
        performSuspending(database, false, true) { updateAdapter.handle(it, entity) }
    }

    override suspend fun delete(entity: VocabularyBookEntity) {
        performSuspending(database, false, true) { deleteAdapter.handle(it, entity) }
    }

    override suspend fun deleteByBookId(bookId: String) {
        // Unlike delete, this needs only the id, not a whole entity.
        performSuspending(database, false, true) { execute(it, "DELETE FROM vocabulary_book WHERE book_id = ?", bookId) }
    }

    override suspend fun deleteAll() {
        performSuspending(database, false, true) { execute(it, "DELETE FROM vocabulary_book") }
    }

    override suspend fun getAll(): List<VocabularyBookEntity> =
        performSuspending(database, true, false) { query(it, "SELECT * FROM vocabulary_book") }

    override fun observeAll(): Flow<List<VocabularyBookEntity>> =
        createFlow(database, false, arrayOf("vocabulary_book")) { query(it, "SELECT * FROM vocabulary_book") }

    override suspend fun getByBookId(bookId: String): VocabularyBookEntity? =
        performSuspending(database, true, false) { query(it, "SELECT * FROM vocabulary_book WHERE book_id = ?", bookId).firstOrNull() }

    override fun observeByBookId(bookId: String): Flow<VocabularyBookEntity?> =
        createFlow(database, false, arrayOf("vocabulary_book")) {
            query(it, "SELECT * FROM vocabulary_book WHERE book_id = ?", bookId).firstOrNull()
        }

    override suspend fun getDownloadedBooks(): List<VocabularyBookEntity> =
        performSuspending(database, true, false) { query(it, "SELECT * FROM vocabulary_book WHERE is_downloaded = 1") }

    override suspend fun getNotDownloadedBooks(): List<VocabularyBookEntity> =
        performSuspending(database, true, false) { query(it, "SELECT * FROM vocabulary_book WHERE is_downloaded = 0") }

    override fun observeDownloadedBooks(): Flow<List<VocabularyBookEntity>> =
        createFlow(database, false, arrayOf("vocabulary_book")) { query(it, "SELECT * FROM vocabulary_book WHERE is_downloaded = 1") }

    override suspend fun markDownloaded(bookId: String, downloadedAt: Long) {
        // Sets the flag and stamps updated_at with the download time; a bookId with no row changes
        // nothing.
        performSuspending(database, false, true) {
            execute(it, "UPDATE vocabulary_book SET is_downloaded = 1, updated_at = ? WHERE book_id = ?", downloadedAt, bookId)
        }
    }

    override suspend fun count(): Int =
        performSuspending(database, true, false) { count(it, "SELECT COUNT(*) FROM vocabulary_book") }

    override suspend fun countDownloaded(): Int =
        performSuspending(database, true, false) { count(it, "SELECT COUNT(*) FROM vocabulary_book WHERE is_downloaded = 1") }

    override suspend fun updateVersion(
        bookId: String,
        remoteVersion: Int,
        remoteUpdatedAt: Long
    ) {
        performSuspending(database, false, true) {
            // Only version and updated_at change; is_downloaded is left as it was, so a downloaded
            // book stays marked as downloaded.
            execute(it, "UPDATE vocabulary_book SET version = ?, updated_at = ? WHERE book_id = ?", remoteVersion, remoteUpdatedAt, bookId)
        }
    }

    private fun bind(statement: SQLiteStatement, args: Array<out Any>) {
        // Placeholders are 1-based, so argument i binds to index i + 1. Strings bind as text, and
        // any other argument must be a Number and binds as Long, or the cast throws. For
        // markDownloaded, (downloadedAt, bookId) binds the Long to 1 and the text to 2.
        args.forEachIndexed { i, arg -> if (arg is String) statement.bindText(i + 1, arg) else statement.bindLong(i + 1, (arg as Number).toLong()) }
    }

    /**
     * Prepares, binds and steps a write once; finally closes the statement even if bind or step
     * throws.
     */
    private fun execute(connection: SQLiteConnection, sql: String, vararg args: Any) {
        val statement = connection.prepare(sql)
        try {
            bind(statement, args)
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Returns the first column of the first row as an Int, or 0 if no row is stepped.
     */
    private fun count(connection: SQLiteConnection, sql: String): Int {
        val statement = connection.prepare(sql)
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Column indexes are found by name, so the column order of SELECT * does not matter.
     * description is the only nullable column, and is_downloaded maps to true for any nonzero
     * value. No match yields an empty list.
     */
    private fun query(connection: SQLiteConnection, sql: String, vararg args: Any): List<VocabularyBookEntity> {
        val statement = connection.prepare(sql)
        try {
            bind(statement, args)
            val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val versionIndex = getColumnIndexOrThrow(statement, "version")
            val totalWordsIndex = getColumnIndexOrThrow(statement, "total_words")
            val basicIndex = getColumnIndexOrThrow(statement, "basic_words_count")
            val coreIndex = getColumnIndexOrThrow(statement, "core_words_count")
            val extensionIndex = getColumnIndexOrThrow(statement, "extension_words_count")
            val downloadedIndex = getColumnIndexOrThrow(statement, "is_downloaded")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at")
            val result = mutableListOf<VocabularyBookEntity>()
            while (statement.step()) {
                result.add(VocabularyBookEntity(statement.getText(bookIdIndex), statement.getText(nameIndex),
                    if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex),
                    statement.getLong(versionIndex).toInt(), statement.getLong(totalWordsIndex).toInt(),
                    statement.getLong(basicIndex).toInt(), statement.getLong(coreIndex).toInt(),
                    statement.getLong(extensionIndex).toInt(), statement.getLong(downloadedIndex) != 0L,
                    statement.getLong(updatedAtIndex)))
            }
            return result
        } finally {
            statement.close()
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
