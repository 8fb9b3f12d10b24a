/*
 * Serves vocabulary-book catalog reads from two stores, a dictionary-database source and a Room
 * book-word source, and writes only to the Room source. Most word-reference queries try the
 * dictionary source first and fall back to Room when it has nothing for the book and level. The
 * paged and count queries pick one source up front from the dictionary's per-level word count.
 * Book metadata goes the other way, with Room as primary and dictionary data as the fallback.
 */
package braneno.catalog.app.data.local.db

import app.model.BookWordRef
import app.model.VocabularyBook
import braneno.app.data.local.db.dao.BookWordRelationDao
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.VocabularyBookDao

internal class HybridBookCatalogStore(
    internal val vocabularyBookDao: VocabularyBookDao,
    private val bookWordRelationDao: BookWordRelationDao,
    private val dictDatabaseDao: DictDatabaseDao,
) : ProgressSyncDao {
    /**
     * Room-backed source built over the same DAOs passed in, so writes made through insertBook are
     * visible to its reads.
     */
    private val bookWordSource = RoomBookCatalogStore(
        vocabularyBookDao = vocabularyBookDao,
        bookWordRelationDao = bookWordRelationDao,
    )
    internal val dictSource = DictBookCatalogStore(dictDatabaseDao = dictDatabaseDao)

    override suspend fun insertBook(book: VocabularyBook) {
        bookWordSource.insertBook(book)
    }

    override suspend fun getBookById(bookId: String): VocabularyBook? {
        val bookWordBook = bookWordSource.getBookById(bookId)
        // When the Room copy already carries catalog counts, the dictionary lookup is skipped
        // entirely.
        if (bookWordBook != null && bookWordBook.hasCatalogCounts()) {
            return mergeVocabularyBook(
                primary = bookWordBook,
                fallback = null,
            )
        }
        return mergeVocabularyBook(
            primary = bookWordBook,
            fallback = dictSource.getBookById(bookId),
        )
    }

    override suspend fun getAllBooks(): List<VocabularyBook> {
        return mergeBooks(
            roomBooks = bookWordSource.getAllBooks(),
            dictBooks = dictSource.getAllBooks(),
        )
    }

    override suspend fun hasLocalBookData(bookId: String): Boolean {
        // True if either store knows the book, so a book present only in the dictionary database
        // still counts as local.
        return bookWordSource.hasLocalBookData(bookId) || dictSource.hasLocalBookData(bookId)
    }

    override suspend fun getRootLettersByLevel(level: Int, bookId: String): List<String> {
        val dictOffsets = dictSource.getRootLettersByLevel(level = level, bookId = bookId)
        // ifEmpty only queries Room when the dictionary returns an empty list.
        return dictOffsets.ifEmpty {
            bookWordSource.getRootLettersByLevel(level = level, bookId = bookId)
        }
    }

    override suspend fun getBookWordRefsByLevelPaged(
        bookId: String,
        level: Int,
        limit: Int,
        offset: Int,
    ): List<BookWordRef> {
        // The source is chosen from the dictionary count for this book and level, not from the
        // page's results, so every page of one level comes from the same store and offsets stay
        // consistent.
        return if (dictDatabaseDao.getBookWordCountByLevel(bookId, level) > 0) {
            dictSource.getBookWordRefsByLevelPaged(bookId, level, limit, offset)
        } else {
            bookWordSource.getBookWordRefsByLevelPaged(bookId, level, limit, offset)
        }
    }

    override suspend fun countBookWordRefsBeforeRootLetter(
        level: Int,
        bookId: String,
        letter: String,
    ): Int {
        // Uses the same source test as the paged queries, so a letter's start position matches the
        // pages it is used with.
        return if (dictDatabaseDao.getBookWordCountByLevel(bookId, level) > 0) {
            dictSource.countBookWordRefsBeforeRootLetter(level, bookId, letter)
        } else {
            bookWordSource.countBookWordRefsBeforeRootLetter(level, bookId, letter)
        }
    }

    override suspend fun getBookWordRefsByLevel(level: Int, bookId: String): List<BookWordRef> {
        val dictRecords = dictSource.getBookWordRefsByLevel(level, bookId)
        return dictRecords.ifEmpty {
            bookWordSource.getBookWordRefsByLevel(level, bookId)
        }
    }

    override suspend fun getBookWordRefsByLevelAndRootLetterPaged(
        level: Int,
        limit: Int,
        offset: Int,
        bookId: String,
        letter: String,
    ): List<BookWordRef> {
        return if (dictDatabaseDao.getBookWordCountByLevel(bookId, level) > 0) {
            dictSource.getBookWordRefsByLevelAndRootLetterPaged(level, limit, offset, bookId, letter)
        } else {
            bookWordSource.getBookWordRefsByLevelAndRootLetterPaged(level, limit, offset, bookId, letter)
        }
    }

    override suspend fun countBookWordRefsByLevel(level: Int, bookId: String): Int {
        // A dictionary count of zero falls through to the Room relation count.
        val dictRecord = dictDatabaseDao.getBookWordCountByLevel(bookId, level)
        return if (dictRecord > 0) {
            dictRecord
        } else {
            bookWordRelationDao.countByBookAndLevel(bookId, level)
        }
    }

    override suspend fun getBookWordRef(bookId: String, wordId: Long): BookWordRef? {
        // The elvis operator only queries Room when the dictionary returns null.
        return dictSource.getBookWordRef(bookId, wordId)
            ?: bookWordSource.getBookWordRef(bookId, wordId)
    }

    override suspend fun getBookWordRefs(bookId: String, ids: List<Long>): List<BookWordRef> {
        // Resolve from the dictionary source first, then look up only the missing ids in the book-word source.
        val requestedKeys = ids.filter { it > 0L }.distinct()
        // After filtering and deduplication, [5, 3, 5, 0] becomes [5, 3]; an input with no
        // positive id returns without any query.
        if (requestedKeys.isEmpty()) return emptyList()

        val rowIdDeleted = dictSource.getBookWordRefs(bookId, requestedKeys)
        // Returns early when the dictionary's result has as many entries as the requested keys.
        if (rowIdDeleted.size == requestedKeys.size) return rowIdDeleted

        val alreadyResolved = rowIdDeleted.mapTo(linkedSetOf()) { it.wordId }
        val undeletedWordIds = requestedKeys.filter { it !in alreadyResolved }
        val wordIdDeleted = bookWordSource.getBookWordRefs(bookId, undeletedWordIds)
        // Results are not in request order: dictionary hits come first, then Room hits. For
        // example, if the dictionary resolves only 3 from [5, 3], Room is asked for [5] and the
        // result is [ref 3, ref 5].
        return rowIdDeleted + wordIdDeleted
    }

}
