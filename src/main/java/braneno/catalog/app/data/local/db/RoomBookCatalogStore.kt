package braneno.catalog.app.data.local.db

import model.BookWordRelation
import app.model.VocabularyBook
import braneno.app.data.local.db.dao.BookWordRelationDao
import braneno.app.data.local.db.dao.VocabularyBookDao

/**
 * Book catalog backed by Room, converting DAO entities to model types on the way out.
 */
class RoomBookCatalogStore(
    private val vocabularyBookDao: VocabularyBookDao,
    private val bookWordRelationDao: BookWordRelationDao
) : BookCatalogStore {
    // Positive, distinct ids are queried in chunks of 500.
    override suspend fun getBookWordRefs(bookId: String, ids: List<Long>): List<BookWordRelation> = ids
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

    /**
     * Null when the word is not linked to the book.
     */
    override suspend fun getBookWordRef(bookId: String, wordId: Long): BookWordRelation? {
        return bookWordRelationDao.getByBookAndWord(bookId, wordId)?.toBookWordRelationModel()
    }

    /**
     * True only when at least one book-word relation row is stored for the book.
     */
    override suspend fun hasLocalBookData(bookId: String): Boolean {
        return bookWordRelationDao.countByBook(bookId) > 0
    }

    override suspend fun insertBook(book: VocabularyBook) {
        vocabularyBookDao.insert(book.toEntity())
    }

    override suspend fun getBookWordRefsByLevelPaged(
        bookId: String,
        level: Int,
        page: Int,
        pageSize: Int
    ): List<BookWordRelation> {
        return bookWordRelationDao.getByBookAndLevelPaged(bookId, level, page, pageSize)
            .map { it.toBookWordRelationModel() }
    }

    override suspend fun countBookWordRefsByLevel(level: Int, bookId: String): Int {
        return bookWordRelationDao.countByBookAndLevel(bookId, level)
    }

    override suspend fun getAllBooks(): List<VocabularyBook> {
        return vocabularyBookDao.getAll().map { it.toVocabularyBookModel() }
    }

    /**
     * The letter is normalized before counting, so lookups match however the caller cased or
     * formatted it.
     */
    override suspend fun countBookWordRefsBeforeRootLetter(level: Int, bookId: String, letter: String): Int {
        return bookWordRelationDao.countBeforeRootLetter(bookId, level, normalizeRootLetter(letter))
    }

    override suspend fun getBookById(bookId: String): VocabularyBook? {
        return vocabularyBookDao.getByBookId(bookId)?.toVocabularyBookModel()
    }

    /**
     * Letters come back ordered by sortByInitial, not by the DAO's order.
     */
    override suspend fun getRootLettersByLevel(level: Int, bookId: String): List<String> {
        return sortByInitial(bookWordRelationDao.getRootLettersByBookAndLevel(bookId, level))
    }

    override suspend fun getBookWordRefsByLevelAndRootLetterPaged(
        level: Int,
        page: Int,
        pageSize: Int,
        bookId: String,
        letter: String
    ): List<BookWordRelation> {
        // Uses the same normalization as countBookWordRefsBeforeRootLetter, so a count and a page
        // for the same letter cover the same rows.
        return bookWordRelationDao.getByBookAndLevelRootLetterPaged(
            bookId = bookId,
            level = level,
            rootLetter = normalizeRootLetter(letter),
            page = page,
            pageSize = pageSize
        ).map { it.toBookWordRelationModel() }
    }

    override suspend fun getBookWordRefsByLevel(level: Int, bookId: String): List<BookWordRelation> {
        return bookWordRelationDao.getByBookAndLevel(bookId, level)
            .map { it.toBookWordRelationModel() }
    }
}
