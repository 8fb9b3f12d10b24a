/*
 * Declares the user operations the app calls: reading and setting the current user id, loading a
 * profile, and updating energy and the current book.
 */
package app.common

import app.model.UserProfile

interface UserRepository {
    fun setCurrentUserId(userId: String?)

    fun getCurrentUserId(): String

    suspend fun getUserProfile(userId: String): UserProfile?

    suspend fun updateEnergyCount(energyCount: Int, userId: String)

    suspend fun updateCurrentBook(userId: String, bookId: String)
}
