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
        // A missing selection yields null.
        val bookId = userRepository.getCurrentUserId().ifBlank { null }
        return bookId?.let { progressSyncDao.getBookById(it) }
    }

    override suspend fun syncBooks(books: List<VocabularyBook>): Result<Unit> {
        // Upserts one at a time, so a failure returns Result.failure while earlier books stay
        // written.
        return runCatching {
            books.forEach { progressSyncDao.insertBook(it) }
        }
    }
}
