/*
 * Declares the word data operations as suspend calls: loading a book's word relations and word
 * content, reading book-word references by level, and syncing words. The relation fetch and the
 * sync report their outcome through a Result, and a single content lookup may return null.
 */
package app.common

import app.model.BookWordRef
import app.model.WordContent
import braneno.catalog.app.data.local.db.ProgressSyncDao

interface WordRepository {
    val bookCatalogStore: ProgressSyncDao

    suspend fun fetchBookWordRelations(bookId: String, userId: String, sortBy: Int?, sortDirection: Int?): Result<Unit>

    suspend fun fetchWordContent(wordId: Long): WordContent?

    suspend fun fetchWordContentBatch(ids: List<Long>): List<WordContent>

    suspend fun fetchWordContentPage()

    suspend fun getBookWordRefsByLevel(level: Int, bookId: String): List<BookWordRef>

    /**
     * This lookup pages by page number and pageSize within one root letter, while
     * getBookWordRefsByLevelPaged pages by a count and a startIndex.
     */
    suspend fun getBookWordRefsByLevelAndRootLetterPaged(
        level: Int,
        page: Int,
        pageSize: Int,
        bookId: String,
        rootLetter: String,
    ): List<BookWordRef>

    suspend fun getBookWordRefsByLevelPaged(bookId: String, level: Int, count: Int, startIndex: Int): List<BookWordRef>

    suspend fun syncWords(): Result<Unit>
}
