/*
 * Exercises the Room words database on the on-disk file "words.db" under Robolectric. Each test
 * opens it through open(), which registers the 26-to-27 migration and the callback and records the
 * instance so close() can release it after the test. The first test drives the user-word progress
 * DAO through upsert, insert-ignore, level counts, unsynced queries and version-checked sync
 * marking. The second covers the sync queue and the progress-change outbox, including failure and
 * retry timing. The third rewrites the outbox table into its version-26 shape with raw SQL, then
 * reopens the file so Room runs the migration.
 */
package braneno.catalog.app.data.local.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import braneno.fu.app.data.local.db.entity.ProgressChangeOutboxEntity
import braneno.fu.app.data.local.db.entity.SyncQueueEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordsDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Holds the database that open() last built so close() can release it; it is nullable because
     * close() also runs for a test that never opened one.
     */
    private var db: WordsDatabase? = null

    /**
     * Builds on the real file path rather than in memory, so migratesVersion26OutboxTo27 can close
     * the file, edit it with raw SQL and reopen the same data; also() stores the instance in db.
     */
    private fun open(): WordsDatabase =
        Room.databaseBuilder(context, WordsDatabase::class.java, context.getDatabasePath("words.db").absolutePath)
            .addMigrations(Migration26To27.MIGRATION_26_27)
            .addCallback(WordsDatabaseCallback)
            .build().also { db = it }

    @After
    fun close() {
        db?.close()
    }

    @Test
    fun progressRowsAreWrittenReadAndMarkedSynced() = runBlocking {
        val dao = open().userWordProgressDao()
        // Words 1 and 2 are level 1 with learnedAt set, and only word 2 has masteryScore 100, so
        // the level-1 counts below expect 2 learned and 1 mastered; word 3 is level 2 and stays
        // out of both.
        dao.upsertAll(listOf(
            UserWordProgressEntity("u1", "b1", 1L, wordLevel = 1, learnedAt = 100L, localModifiedTime = 5L),
            UserWordProgressEntity("u1", "b1", 2L, wordLevel = 1, masteryScore = 100, learnedAt = 100L, localModifiedTime = 6L),
            UserWordProgressEntity("u1", "b1", 3L, wordLevel = 2, localModifiedTime = 7L),
        ))
        // The key (u1, b1, 1) already exists, so insertIgnore must leave that row alone: its level
        // still reads 1, not 9.
        dao.insertIgnore(listOf(UserWordProgressEntity("u1", "b1", 1L, wordLevel = 9, localModifiedTime = 1L)))

        assertEquals(1, dao.getByUserAndBookAndWord("u1", "b1", 1L)!!.wordLevel)
        assertEquals(2, dao.getLearnedCountByLevel("u1", "b1", 1))
        assertEquals(1, dao.getMasteredCountByLevel("u1", "b1", 1))
        assertEquals(listOf(1L, 2L), dao.getUnsyncedByUserAndBook("u1", "b1", 10).map { it.wordId })

        // A stale version leaves the row unsynced; the current one marks it synced.
        dao.markSyncedIfVersionMatches("u1", "b1", 1L, 4L)
        dao.markSyncedIfVersionMatches("u1", "b1", 2L, 6L)
        // Only word 1 is left, because its stored time is 5 and 4 was passed; word 2 was stored
        // with 6 and matched.
        assertEquals(listOf(1L), dao.getUnsyncedByUserAndBook("u1", "b1", 10).map { it.wordId })
        // Word 1 of book b1 is still unsynced, so b1 is listed, and only once.
        assertEquals(listOf("b1"), dao.getUnsyncedBookIds("u1"))

        // Removes every row of the book, so word 1 is gone along with the others.
        dao.deleteByUserAndBook("u1", "b1")
        assertNull(dao.getByUserAndBookAndWord("u1", "b1", 1L))
    }

    @Test
    fun syncQueueAndOutboxKeepPendingWorkUntilDone() = runBlocking {
        val database = open()
        val queue = database.syncQueueDao()
        // insert returns the generated row id, which markAsSynced takes in a list.
        val first = queue.insert(SyncQueueEntity(userId = "u1", recordType = 1, recordData = byteArrayOf(1), createdTime = 1L))
        queue.insert(SyncQueueEntity(userId = "u1", recordType = 1, recordData = byteArrayOf(2), createdTime = 2L))
        assertEquals(2, queue.getPendingCount())
        // Only the first record is marked synced, at time 10; the second stays pending, as the
        // next assertion shows by its data byte 2.
        queue.markAsSynced(listOf(first), 10L)
        assertEquals(listOf(byteArrayOf(2).toList()), queue.getPendingRecordsByUser("u1").map { it.recordData.toList() })
        // Cleaning up old synced rows must leave the still-pending record, so exactly one pending
        // record remains.
        queue.deleteOldSyncedRecords(5L)
        assertEquals(1, queue.getAllPendingRecords().size)

        val outbox = database.progressChangeOutboxDao()
        val change = ProgressChangeOutboxEntity("c1", "u1", "b1", 1L, 5L, 1L)
        outbox.insertIgnore(change)
        // This reuses the id c1, so insertIgnore keeps the first row; had the copy with
        // attemptCount 3 replaced it, the count checked below could not be 1.
        outbox.insertIgnore(change.copy(attemptCount = 3))
        outbox.insertIgnore(ProgressChangeOutboxEntity("c2", "u1", "b1", 2L, 6L, 2L))
        // Failing c1 at 100 hides it from a pending query made at 50 and makes it due again at
        // 100, with its attempt count raised and the error text kept.
        outbox.markFailed(listOf("c1"), 100L, "offline")
        assertEquals(listOf("c2"), outbox.getPendingByUserAndBook("u1", "b1", 50L, 10).map { it.localChangeId })
        val retried = outbox.getPendingByUserAndBook("u1", "b1", 100L, 10)
        // The expected order matches the created times of c1 (1) and c2 (2).
        assertEquals(listOf("c1", "c2"), retried.map { it.localChangeId })
        assertEquals(1, retried[0].attemptCount)
        assertEquals("offline", retried[0].lastError)
        outbox.deleteByLocalChangeIds(listOf("c1", "c2"))
        assertEquals(0, outbox.countPendingByUserAndBook("u1", "b1"))
    }

    @Test
    fun migratesVersion26OutboxTo27() = runBlocking {
        // This throwaway query makes Room create the file at its current version before it is
        // closed and edited by hand.
        open().userWordProgressDao().deleteByUserId("none")
        db!!.close()
        val path = context.getDatabasePath("words.db").absolutePath
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { raw ->
            raw.execSQL("DROP TABLE progress_change_outbox")
            raw.execSQL("CREATE TABLE `progress_change_outbox` (`local_change_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `word_id` INTEGER NOT NULL, `local_modified_time` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, PRIMARY KEY(`local_change_id`))")
            raw.execSQL("CREATE INDEX `index_progress_change_outbox_user_id_book_id_created_at` ON `progress_change_outbox` (`user_id`, `book_id`, `created_at`)")
            raw.execSQL("CREATE UNIQUE INDEX `index_progress_change_outbox_user_id_book_id_word_id_local_modified_time` ON `progress_change_outbox` (`user_id`, `book_id`, `word_id`, `local_modified_time`)")
            raw.execSQL("INSERT INTO progress_change_outbox VALUES ('c1', 'u1', 'b1', 1, 5, 1, 0)")
            // Setting the user version to 26 makes the next Room open run MIGRATION_26_27.
            raw.version = 26
        }
        // A query at time 0 still returns c1, so the migrated row must be due at once, which the
        // next_retry_at of 0 confirms.
        val pending = open().progressChangeOutboxDao().getPendingByUserAndBook("u1", "b1", 0L, 10)
        assertEquals(listOf("c1"), pending.map { it.localChangeId })
        assertEquals(0L, pending[0].nextRetryAt)
        assertTrue(db!!.openHelper.writableDatabase.version == 27)
    }
}
