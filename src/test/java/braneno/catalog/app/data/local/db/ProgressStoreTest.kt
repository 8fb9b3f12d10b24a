/*
 * Drives ProgressStore over a SharedAppKVManager built on MMKV-backed stores. It writes a pull
 * cursor and a generation for one user and book, plus a cursor under a blank user id. It then
 * resets that user and book and reads all three back.
 */
package braneno.catalog.app.data.local.db

import android.app.Application
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SecureKvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressStoreTest {
    @Test
    fun resetClearsOnlyThePullCursorAndBlankIdsAreIgnored() = runBlocking {
        // The factory is created and then dropped, because only its construction matters before
        // the stores are built.
        SettingsFactory(RuntimeEnvironment.getApplication())
        val store = ProgressStore(SharedAppKVManager(MmkvStore("kv"), SecureKvStore("kv")))
        store.setLastProgressUpdate(42L, "u1", "CET4")
        store.setProgressGeneration(3L, "u1", "CET4")
        store.setLastProgressUpdate(7L, "", "CET4")

        store.resetProgress("u1", "CET4")
        assertEquals(0L, store.getLastProgressUpdate("u1", "CET4"))
        assertEquals(3L, store.getProgressGeneration("u1", "CET4"))
        // This reads 0 even though 7 was written under the blank id, which shows that the write
        // was not kept.
        assertEquals(0L, store.getLastProgressUpdate("", "CET4"))
    }
}
