package braneno.fu.app.data.repository.impl

import model.Book
import app.common.UserRepository
import braneno.catalog.app.data.local.db.BookDao

class BookRepositoryImpl(
    private val progressSyncDao: BookDao,
    private val userRepository: UserRepository
) : BookRepository {
    override suspend fun getSelectedBook(): Book? {
        // Requires userRepository to be a UserRepositoryImpl, or this cast throws; a missing
        // profile or selection yields null.
        val userId = (userRepository as UserRepositoryImpl).getUserProfile(null)?.selectedBookId
        return userId?.let { progressSyncDao.getByKey(it) }
    }

    override suspend fun syncBooks(books: List<Book>): Result<Unit> {
        // Upserts one at a time, so a failure returns Result.failure while earlier books stay
        // written.
        return runCatching {
            books.forEach { progressSyncDao.upsertAll(it) }
        }
    }
}
