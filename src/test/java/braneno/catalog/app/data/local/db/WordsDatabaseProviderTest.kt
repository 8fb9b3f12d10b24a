package braneno.catalog.app.data.local.db

import android.app.Application
import braneno.fu.app.data.local.db.entity.SyncQueueEntity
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
        assertFalse(header.contentEquals("SQLite format 3\u0000".toByteArray()))
        restart()
    }
}
