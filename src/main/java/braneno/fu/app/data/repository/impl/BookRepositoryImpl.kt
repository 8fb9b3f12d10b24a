/*
 * Reads and stores vocabulary books through the progress-sync DAO, finding the selected book via
 * the current user's profile and inserting synced books one at a time.
 */
package braneno.fu.app.data.repository.impl

import app.common.BookRepository
import app.model.VocabularyBook
import app.common.UserRepository
import braneno.catalog.app.data.local.db.ProgressSyncDao

class BookRepositoryImpl(
    private val progressSyncDao: ProgressSyncDao,
    private val userRepository: UserRepository
) : BookRepository {
    override suspend fun getSelectedBook(): VocabularyBook? {
        // The selection is the current book on the signed-in user's profile; a missing one yields null.
        val userId = userRepository.getCurrentUserId().ifBlank { null }
        val bookId = userId?.let { userRepository.getUserProfile(it)?.currentBookId }
        return bookId?.let { progressSyncDao.getBookById(it) }
    }

    override suspend fun syncBooks(books: List<VocabularyBook>): Result<Unit> {
        // An insert failure yields a failed Result and skips later books; an empty list succeeds.
        return runCatching {
            books.forEach { progressSyncDao.insertBook(it) }
        }
    }
}
