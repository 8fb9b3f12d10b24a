/*
 * Checks that RootReviewProgressStore, built over a SharedAppKVManager, keeps saved mini-game
 * progress keyed by user and book. Another book of the same user therefore loads nothing.
 */
package braneno.fu.app.data.local.keyvalue

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootReviewProgressStoreTest {
    @Test
    fun progressIsKeptPerUserAndBook() {
        // Constructed for its side effect before the MMKV-backed stores are built; the object is
        // discarded.
        SettingsFactory(RuntimeEnvironment.getApplication())
        val store = RootReviewProgressStore(SharedAppKVManager(MmkvStore("kv"), SecureKvStore("kv")))
        store.saveProgress("u1", "CET4", mapOf("act|0" to RootReviewMiniGameStoredProgress(5, true)))

        assertEquals(mapOf("act|0" to RootReviewMiniGameStoredProgress(3, true)), store.loadProgress("u1", "CET4"))
        // Nothing was saved for CET6, so loading gives an empty map rather than null.
        assertEquals(emptyMap<String, RootReviewMiniGameStoredProgress>(), store.loadProgress("u1", "CET6"))
    }
}
