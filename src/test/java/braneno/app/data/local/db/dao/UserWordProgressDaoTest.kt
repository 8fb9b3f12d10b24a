/*
 * Seeds one user's progress rows across two books and checks the DAO queries that plans and lists
 * read: weak learned words by level, recent distinct roots with an offset, collected words and two
 * observed counts. The b2 row shows which queries are bound to a book and which span every book of
 * the user.
 */
package braneno.app.data.local.db.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserWordProgressDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), WordsDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun progressQueriesForPlansAndListsBindUserBookAndLimits() = runBlocking {
        val dao = db.userWordProgressDao()
        // Word 1's root differs from word 2's only by case and a leading space. Word 3 has the top
        // score and the only lastReviewTime. Word 4 is unlearned with a blank root. Word 5 is in
        // b2 and is collected.
        dao.upsertAll(listOf(
            UserWordProgressEntity("u1", "b1", 1L, wordLevel = 1, sortOrder = 1, primaryRoot = " Port", learnedAt = 10L, masteryScore = 40, isCollected = true, localModifiedTime = 1L),
            UserWordProgressEntity("u1", "b1", 2L, wordLevel = 1, sortOrder = 2, primaryRoot = "port", learnedAt = 10L, masteryScore = 10, localModifiedTime = 1L),
            UserWordProgressEntity("u1", "b1", 3L, wordLevel = 1, sortOrder = 3, primaryRoot = "spect", learnedAt = 10L, masteryScore = 100, lastReviewTime = 99L, localModifiedTime = 1L),
            UserWordProgressEntity("u1", "b1", 4L, wordLevel = 1, sortOrder = 4, primaryRoot = "", masteryScore = 0, localModifiedTime = 1L),
            UserWordProgressEntity("u1", "b2", 5L, wordLevel = 1, sortOrder = 5, learnedAt = 10L, isCollected = true, localModifiedTime = 1L),
        ))

        // Learned, not mastered, weakest first; unlearned and other books are left out.
        assertEquals(listOf(2L, 1L), dao.getWeakLearnedByLevel("u1", "b1", 1, 100).map { it.wordId })
        // Roots fold case and spaces, blank roots drop out, the latest reviewed root comes first.
        assertEquals(listOf("spect", "port"), dao.getRecentPrimaryRoots("u1", "b1", 10, 0))
        // With offset 1 the first root, spect, is skipped, so only port is left.
        assertEquals(listOf("port"), dao.getRecentPrimaryRoots("u1", "b1", 10, 1))
        // Collected words span books: word 1 from b1 and word 5 from b2 both come back.
        assertEquals(setOf(1L, 5L), dao.getCollectedByUser("u1").map { it.wordId }.toSet())
        // first() takes the flow's current value, which is 2 for words 1 and 5.
        assertEquals(2, dao.observeCollectedCount("u1").first())
        // Of the level-1 rows in b1, only word 3 has masteryScore 100, which matches the expected
        // count of 1.
        assertEquals(1, dao.observeMasteredCountByLevel("u1", "b1", 1).first())
    }
}
