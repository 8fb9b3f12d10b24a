/*
 * Adapts the dictionary database DAO to the ProgressSyncDao interface, so callers read vocabulary
 * books and book-word relations as app models rather than DAO rows. Most methods run one DAO query
 * and map each row with toVocabularyBookModel or toBookWordRelationModel. Root letters come back
 * ordered by sortByInitial. Letter arguments pass through capitalizeFirstChar before querying, so
 * the offset lookup and the letter-filtered page query see the same letter form.
 */
package braneno.catalog.app.data.local.db

import app.model.BookWordRef
import app.model.VocabularyBook
import braneno.app.data.local.db.dao.DictDatabaseDao

class DictBookCatalogStore(private val dictDatabaseDao: DictDatabaseDao) : ProgressSyncDao {
    override suspend fun getAllBooks(): List<VocabularyBook> {
        return dictDatabaseDao.getAllVocabularyBooks().map { it.toVocabularyBookModel() }
    }

    override suspend fun getBookById(bookId: String): VocabularyBook? {
        return dictDatabaseDao.getVocabularyBook(bookId)?.toVocabularyBookModel()
    }

    override suspend fun insertBook(book: VocabularyBook) {}

    override suspend fun getRootLettersByLevel(level: Int, bookId: String): List<String> {
        return dictDatabaseDao.getRootLettersByBookAndLevel(bookId, level).let(::sortByInitial)
    }

    override suspend fun countBookWordRefsByLevel(level: Int, bookId: String): Int {
        return dictDatabaseDao.getBookWordCountByLevel(bookId, level)
    }

    override suspend fun getBookWordRefsByLevel(level: Int, bookId: String): List<BookWordRef> {
        return dictDatabaseDao.getWordsByBookAndLevel(bookId, level).map { it.toBookWordRelationModel() }
    }

    override suspend fun getBookWordRefs(bookId: String, ids: List<Long>): List<BookWordRef> {
        // Ids of zero or below are dropped and duplicates removed. An empty result returns without
        // touching the database.
        val safeIds = ids.filter { it > 0 }.distinct()
        if (safeIds.isEmpty()) return emptyList()
        // Queries run in chunks of 500 ids and results are joined in chunk order; for example,
        // 1201 ids give chunks of 500, 500 and 201, which means three queries.
        return safeIds.chunked(500).flatMap { chunk ->
            dictDatabaseDao.getWordRelationsByBookAndWords(bookId, chunk).map { it.toBookWordRelationModel() }
        }
    }

    override suspend fun getBookWordRef(bookId: String, wordId: Long): BookWordRef? {
        return dictDatabaseDao.getWordRelationByBookAndWord(bookId, wordId)?.toBookWordRelationModel()
    }

    override suspend fun getBookWordRefsByLevelPaged(
        bookId: String,
        level: Int,
        limit: Int,
        offset: Int,
    ): List<BookWordRef> {
        return dictDatabaseDao.getWordsByBookAndLevelPaged(bookId, level, limit, offset).map { it.toBookWordRelationModel() }
    }

    /**
     * Returns the paging offset where words starting with this root letter begin.
     */
    override suspend fun countBookWordRefsBeforeRootLetter(level: Int, bookId: String, letter: String): Int {
        // Uses the same capitalizeFirstChar normalization as the paged letter query, so this
        // offset lines up with that query's rows.
        return dictDatabaseDao.getRootLetterOffsetByBookAndLevel(bookId, level, capitalizeFirstChar(letter))
    }

    override suspend fun getBookWordRefsByLevelAndRootLetterPaged(
        level: Int,
        limit: Int,
        offset: Int,
        bookId: String,
        letter: String,
    ): List<BookWordRef> {
        return dictDatabaseDao.getWordsByBookAndLevelRootLetterPaged(bookId, level, capitalizeFirstChar(letter), limit, offset).map { it.toBookWordRelationModel() }
    }

    override suspend fun hasLocalBookData(bookId: String): Boolean {
        // True only when the book has at least one word row stored locally.
        return dictDatabaseDao.getBookWordCount(bookId) > 0
    }
}
