/*
 * Checks, against a fresh in-memory Room database, that both learned-word queries of the user word
 * progress DAO return only rows of the given user and book that have learnedAt set, ordered by
 * sortOrder rather than by insert order.
 */
package braneno.app.data.local.db.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LearnedWordsQueryTest {
    /**
     * Each test instance builds its own in-memory database, so rows never carry over between
     * tests; close releases it after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), WordsDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun learnedWordsOfOneUserAndBookInBookOrder() = runBlocking {
        val dao = db.userWordProgressDao()
        // Word 3 goes in before word 1, so a result of [1, 3] proves sorting by sortOrder. Word 2
        // is given no learnedAt, word 4 sits in b2 and word 5 belongs to u2.
        dao.upsertAll(listOf(
            UserWordProgressEntity("u1", "b1", 3L, wordLevel = 1, sortOrder = 3, learnedAt = 10L, localModifiedTime = 1L),
            UserWordProgressEntity("u1", "b1", 1L, wordLevel = 1, sortOrder = 1, learnedAt = 10L, localModifiedTime = 1L),
            UserWordProgressEntity("u1", "b1", 2L, wordLevel = 1, sortOrder = 2, localModifiedTime = 1L),
            UserWordProgressEntity("u1", "b2", 4L, wordLevel = 1, sortOrder = 0, learnedAt = 10L, localModifiedTime = 1L),
            UserWordProgressEntity("u2", "b1", 5L, wordLevel = 1, sortOrder = 0, learnedAt = 10L, localModifiedTime = 1L),
        ))
        // Unlearned words, other books and other users are left out.
        assertEquals(listOf(1L, 3L), dao.getLearnedWords("u1", "b1").map { it.wordId })
        // For this data the mastery-test query must return the same rows, in the same order, as
        // getLearnedWords.
        assertEquals(listOf(1L, 3L), dao.getLearnedWordsForMasteryTest("u1", "b1").map { it.wordId })
    }
}
