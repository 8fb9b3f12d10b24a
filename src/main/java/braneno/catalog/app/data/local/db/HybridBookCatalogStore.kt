package braneno.catalog.app.data.local.db

import app.model.BookWordRef
import app.model.VocabularyBook
import braneno.app.data.local.db.dao.BookWordRelationDao
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.VocabularyBookDao

internal class HybridBookCatalogStore(
    private val vocabularyBookDao: VocabularyBookDao,
    private val bookWordRelationDao: BookWordRelationDao,
    private val dictDatabaseDao: DictDatabaseDao,
) : ProgressSyncDao {
    private val bookWordSource = RoomBookCatalogStore(
        vocabularyBookDao = vocabularyBookDao,
        bookWordRelationDao = bookWordRelationDao,
    )
    private val dictSource = DictBookCatalogStore(dictDatabaseDao = dictDatabaseDao)

    override suspend fun upsertAll(book: VocabularyBook) {
        // Writes go only to the book-word source; the dictionary source is read-only here.
        bookWordSource.upsertAll(book)
    }

    override suspend fun getByKey(userId: String): VocabularyBook? {
        val bookWordBook = bookWordSource.getByKey(userId)
        // A book-word row with catalog counts is returned without reading the dictionary source at
        // all; otherwise both sources are merged, even when the book-word row is null.
        if (bookWordBook != null && bookWordBook.hasCatalogCounts()) {
            return mergeVocabularyBook(
                bookWordBook = bookWordBook,
                dictBook = null,
            )
        }
        return mergeVocabularyBook(
            bookWordBook = bookWordBook,
            dictBook = dictSource.getByKey(userId),
        )
    }

    override suspend fun getAllSnapshots(): List<VocabularyBook> {
        return mergeBooks(
            bookWordBooks = bookWordSource.getAllSnapshots(),
            dictBooks = dictSource.getAllSnapshots(),
        )
    }

    override suspend fun getByUserId(userId: String): Boolean {
        return bookWordSource.getByUserId(userId) || dictSource.getByUserId(userId)
    }

    override suspend fun countByStatus(level: Int, userId: String): List<String> {
        val dictOffsets = dictSource.countByStatus(level = level, userId = userId)
        // An empty dictionary result, whatever the reason, falls back to the book-word source.
        return dictOffsets.ifEmpty {
            bookWordSource.countByStatus(level = level, userId = userId)
        }
    }

    override suspend fun getPendingPage(
        userId: String,
        level: Int,
        startRowIndex: Int,
        limit: Int,
    ): List<BookWordRef> {
        // Routing rule: any dictionary word at this level sends the page to the dictionary source;
        // a count of zero falls back to the book-word source.
        return if (dictDatabaseDao.getBookWordCountByLevel(userId, level) > 0) {
            dictSource.getPendingPage(userId, level, startRowIndex, limit)
        } else {
            bookWordSource.getPendingPage(userId, level, startRowIndex, limit)
        }
    }

    override suspend fun updateState(
        endRowIndex: Int,
        userId: String,
        anchorWordId: String,
    ): Int {
        // endRowIndex is passed as the level for the routing count, so the choice of source
        // depends on its value.
        return if (dictDatabaseDao.getBookWordCountByLevel(userId, endRowIndex) > 0) {
            dictSource.updateState(endRowIndex, userId, anchorWordId)
        } else {
            bookWordSource.updateState(endRowIndex, userId, anchorWordId)
        }
    }

    override suspend fun deleteExpired(retentionDays: Int, userId: String): List<BookWordRef> {
        val dictRecords = dictSource.deleteExpired(retentionDays, userId)
        return dictRecords.ifEmpty {
            bookWordSource.deleteExpired(retentionDays, userId)
        }
    }

    override suspend fun updateRetry(
        limit: Int,
        lastAttemptAt: Int,
        startRowIndex: Int,
        userId: String,
        endRowIndex: String,
    ): List<BookWordRef> {
        // limit is passed as the level for the routing count.
        return if (dictDatabaseDao.getBookWordCountByLevel(userId, limit) > 0) {
            dictSource.updateRetry(limit, lastAttemptAt, startRowIndex, userId, endRowIndex)
        } else {
            bookWordSource.updateRetry(limit, lastAttemptAt, startRowIndex, userId, endRowIndex)
        }
    }

    override suspend fun deleteByStatus(status: Int, userId: String): Int {
        // A positive dictionary count is returned as is; only a zero or negative count falls
        // through to the relation DAO.
        val dictRecord = dictDatabaseDao.getBookWordCountByLevel(userId, status)
        return if (dictRecord > 0) {
            dictRecord
        } else {
            bookWordRelationDao.countByBookAndLevel(userId, status)
        }
    }

    override suspend fun deleteOlderThan(userId: String, cutoffMs: Long): BookWordRef? {
        // A null from the dictionary source falls through to the book-word source.
        return dictSource.deleteOlderThan(userId, cutoffMs)
            ?: bookWordSource.deleteOlderThan(userId, cutoffMs)
    }

    override suspend fun deleteByIds(userId: String, ids: List<Long>): List<BookWordRef> {
        // Resolve from the dictionary source first, then look up only the missing ids in the book-word source.
        val requestedKeys = ids.filter { it > 0L }.distinct()
        if (requestedKeys.isEmpty()) return emptyList()

        val rowIdDeleted = dictSource.deleteByIds(userId, requestedKeys)
        // When every requested id came back from the dictionary source, the book-word source is
        // never queried.
        if (rowIdDeleted.size == requestedKeys.size) return rowIdDeleted

        // Ids the dictionary source already returned; a set keeps each membership check cheap.
        val alreadyResolved = rowIdDeleted.mapTo(linkedSetOf()) { it.wordId }
        // Keeps the order of requestedKeys, so the fallback sees only ids the dictionary source
        // did not return.
        val undeletedWordIds = requestedKeys.filter { it !in alreadyResolved }
        val wordIdDeleted = bookWordSource.deleteByIds(userId, undeletedWordIds)
        return rowIdDeleted + wordIdDeleted
    }

}
