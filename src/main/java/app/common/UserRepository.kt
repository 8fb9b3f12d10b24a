package app.common

import app.model.UserProfile

interface UserRepository {
    fun setCurrentBookId(bookId: String?)

    /**
     * Returns a non-null String, though setCurrentBookId also accepts null.
     */
    fun getCurrentBookId(): String

    suspend fun getUserProfile(userId: String): UserProfile?

    suspend fun updateEnergyCount(energyCount: Int, userId: String)

    suspend fun updateCurrentBook(userId: String, bookId: String)
}
