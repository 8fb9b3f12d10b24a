/*
 * Serves book and book-word lookups for ProgressSyncDao callers by delegating to VocabularyBookDao
 * and BookWordRelationDao, then mapping each entity to its model with toVocabularyBookModel or
 * toBookWordRelationModel. getBookWordRefs may call the DAO several times and skips it entirely
 * when no usable id remains. Every other method makes exactly one DAO call. Root-letter queries
 * pass the letter through capitalizeFirstChar before querying, and root-letter lists are reordered
 * by sortByInitial. The store holds nothing but the two DAOs.
 */
package braneno.catalog.app.data.local.db

import app.model.BookWordRef
import app.model.VocabularyBook
import braneno.app.data.local.db.dao.BookWordRelationDao
import braneno.app.data.local.db.dao.VocabularyBookDao

class RoomBookCatalogStore(
    private val vocabularyBookDao: VocabularyBookDao,
    private val bookWordRelationDao: BookWordRelationDao
) : ProgressSyncDao {
    // Positive, distinct ids are queried in chunks of 500.
    override suspend fun getBookWordRefs(bookId: String, ids: List<Long>): List<BookWordRef> = ids
        .asSequence()
        .filter { it > 0L }
        .distinct()
        .toList()
        .takeIf { it.isNotEmpty() }
        ?.chunked(500)
        ?.flatMap { bookWordRelationDao.getByBookAndWords(bookId, it).asSequence() }
        ?.map { it.toBookWordRelationModel() }
        ?.toList()
        .orEmpty()

    override suspend fun getBookWordRef(bookId: String, wordId: Long): BookWordRef? {
        // Unlike the batch lookup, wordId is not filtered here. If no relation row exists for the
        // pair, the result is null.
        return bookWordRelationDao.getByBookAndWord(bookId, wordId)?.toBookWordRelationModel()
    }

    override suspend fun hasLocalBookData(bookId: String): Boolean {
        // True once the book has at least one relation row. The vocabulary book table itself is
        // not consulted.
        return bookWordRelationDao.countByBook(bookId) > 0
    }

    override suspend fun insertBook(book: VocabularyBook) {
        vocabularyBookDao.insert(book.toEntity())
    }

    override suspend fun getBookWordRefsByLevelPaged(
        bookId: String,
        level: Int,
        limit: Int,
        offset: Int
    ): List<BookWordRef> {
        // limit and offset reach the DAO unchecked, so paging bounds are the caller's
        // responsibility.
        return bookWordRelationDao.getByBookAndLevelPaged(bookId, level, limit, offset)
            .map { it.toBookWordRelationModel() }
    }

    override suspend fun countBookWordRefsByLevel(level: Int, bookId: String): Int {
        // The interface takes level first while the DAO takes bookId first, so the swap here is
        // deliberate.
        return bookWordRelationDao.countByBookAndLevel(bookId, level)
    }

    override suspend fun getAllBooks(): List<VocabularyBook> {
        return vocabularyBookDao.getAll().map { it.toVocabularyBookModel() }
    }

    override suspend fun countBookWordRefsBeforeRootLetter(level: Int, bookId: String, letter: String): Int {
        // The letter is normalised the same way as in getBookWordRefsByLevelAndRootLetterPaged, so
        // both queries see the same letter form.
        return bookWordRelationDao.countBeforeRootLetter(bookId, level, capitalizeFirstChar(letter))
    }

    override suspend fun getBookById(bookId: String): VocabularyBook? {
        return vocabularyBookDao.getByBookId(bookId)?.toVocabularyBookModel()
    }

    override suspend fun getRootLettersByLevel(level: Int, bookId: String): List<String> {
        // The DAO's row order is not relied on, because sortByInitial decides the order returned.
        return sortByInitial(bookWordRelationDao.getRootLettersByBookAndLevel(bookId, level))
    }

    override suspend fun getBookWordRefsByLevelAndRootLetterPaged(
        level: Int,
        limit: Int,
        offset: Int,
        bookId: String,
        letter: String
    ): List<BookWordRef> {
        // Named arguments keep bookId and level in place despite the interface and the DAO
        // declaring them in different orders.
        return bookWordRelationDao.getByBookAndLevelRootLetterPaged(
            bookId = bookId,
            level = level,
            rootLetter = capitalizeFirstChar(letter),
            limit = limit,
            offset = offset
        ).map { it.toBookWordRelationModel() }
    }

    override suspend fun getBookWordRefsByLevel(level: Int, bookId: String): List<BookWordRef> {
        // This unpaged variant loads every relation at the level in one query.
        return bookWordRelationDao.getByBookAndLevel(bookId, level)
            .map { it.toBookWordRelationModel() }
    }
}
