/*
 * Gets the selected book, or null, and stores synced books.
 */
package app.common

import app.model.VocabularyBook

interface BookRepository {
    suspend fun getSelectedBook(): VocabularyBook?

    suspend fun syncBooks(books: List<VocabularyBook>): Result<Unit>
}
