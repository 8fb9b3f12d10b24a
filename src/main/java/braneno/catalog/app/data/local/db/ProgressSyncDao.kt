/*
 * Declares suspend queries over vocabulary books and their book-word refs, keyed by book id. Most
 * queries also filter by level, and some by root letter. The paged variants take a limit and an
 * offset, so callers walk a level page by page.
 */
package braneno.catalog.app.data.local.db

import app.model.BookWordRef
import app.model.VocabularyBook

/**
 * The book catalog: vocabulary books and their book-word relations, by book id and level.
 */
interface ProgressSyncDao {
    suspend fun getBookWordRefs(bookId: String, ids: List<Long>): List<BookWordRef>

    suspend fun getBookWordRef(bookId: String, wordId: Long): BookWordRef?

    suspend fun getBookById(bookId: String): VocabularyBook?

    suspend fun insertBook(book: VocabularyBook)

    suspend fun getBookWordRefsByLevelPaged(bookId: String, level: Int, limit: Int, offset: Int): List<BookWordRef>

    /**
     * Level comes before bookId here but after it in the paged query above, so callers passing
     * arguments by position must match each signature.
     */
    suspend fun countBookWordRefsByLevel(level: Int, bookId: String): Int

    suspend fun getAllBooks(): List<VocabularyBook>

    suspend fun countBookWordRefsBeforeRootLetter(level: Int, bookId: String, letter: String): Int

    suspend fun hasLocalBookData(bookId: String): Boolean

    suspend fun getRootLettersByLevel(level: Int, bookId: String): List<String>

    /**
     * The level and root-letter filters combine with limit and offset, so a page holds at most
     * limit refs starting offset refs into the filtered set.
     */
    suspend fun getBookWordRefsByLevelAndRootLetterPaged(
        level: Int,
        limit: Int,
        offset: Int,
        bookId: String,
        letter: String,
    ): List<BookWordRef>

    suspend fun getBookWordRefsByLevel(level: Int, bookId: String): List<BookWordRef>
}
