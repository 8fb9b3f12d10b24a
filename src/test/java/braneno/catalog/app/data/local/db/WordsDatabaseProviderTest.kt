/*
 * Exercises WordsDatabaseProvider's cached database across simulated restarts. Each restart closes
 * the database and clears the provider's database field, so the next getDatabase opens the file
 * again. One test checks that a queued row persists and that the file header differs from plain
 * SQLite. The other rolls the file back to schema 24 with the stored passphrase and checks the
 * result of reopening.
 */
package braneno.catalog.app.data.local.db

import android.app.Application
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.sqlite.execSQL
import braneno.fu.app.data.local.db.entity.SyncQueueEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordsDatabaseProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Closes the open database and forgets it, as a new process would. */
    private fun restart() {
        WordsDatabaseProvider.getDatabase(app).close()
        // This sets a private field through reflection, so renaming that field in the provider
        // breaks this helper.
        WordsDatabaseProvider::class.java.getDeclaredField("database").apply { isAccessible = true }.set(WordsDatabaseProvider, null)
    }

    @Before
    fun installKeyStore() = FakeAndroidKeyStore.install()

    @Test
    fun rowsSurviveARestart() = runBlocking {
        WordsDatabaseProvider.getDatabase(app).syncQueueDao()
            .insert(SyncQueueEntity(userId = "u1", recordType = 1, recordData = byteArrayOf(1), createdTime = 1L))
        restart()

        assertEquals(1, WordsDatabaseProvider.getDatabase(app).syncQueueDao().getPendingCount())
        val header = app.getDatabasePath("words.db").readBytes().copyOf(16)
        // The first 16 bytes are compared with the plain SQLite magic string, so a file written
        // unencrypted would fail this check.
        assertFalse(header.contentEquals("SQLite format 3\u0000".toByteArray()))
        restart()
    }

    @Test
    fun version24DatabaseMigratesTo27WithIntervalsRescaled() = runBlocking {
        WordsDatabaseProvider.getDatabase(app).userWordProgressDao()
            .upsertAll(listOf(UserWordProgressEntity("u1", "b1", 1L, wordLevel = 1, interval = 10, localModifiedTime = 1L)))
        restart()
        val passphrase = EncryptedSharedPreferences.create(
            app, "words_db_cipher", MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        ).getString("passphrase_v1", null)!!
        SqlCipherAndroidSQLiteDriver(Base64.decode(passphrase, Base64.NO_WRAP)).open(app.getDatabasePath("words.db").absolutePath).apply {
            // Dropping the outbox table and setting user_version to 24 makes the file look like an
            // older schema, so reopening runs the migrations from version 24.
            execSQL("DROP TABLE progress_change_outbox")
            execSQL("PRAGMA user_version = 24")
            close()
        }

        val database = WordsDatabaseProvider.getDatabase(app)
        // The interval of 10 written before the downgrade must read back as 66, and the recreated
        // outbox must be empty.
        assertEquals(66, database.userWordProgressDao().getByUserAndBookAndWord("u1", "b1", 1L)!!.interval)
        assertEquals(0, database.progressChangeOutboxDao().countPendingByUserAndBook("u1", "b1"))
        restart()
    }
}
