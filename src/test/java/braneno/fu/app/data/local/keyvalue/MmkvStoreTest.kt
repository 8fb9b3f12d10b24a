/*
 * Checks that MmkvStore values written under the id "app" survive closing and reopening that MMKV
 * instance. It also checks that a removed key falls back to the caller's default and that a store
 * with another id does not see the values.
 */
package braneno.fu.app.data.local.keyvalue

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MmkvStoreTest {
    @Test
    fun valuesSurviveReopeningTheStore() {
        // Constructed only for its side effect before any MmkvStore is used; the object is
        // discarded.
        SettingsFactory(RuntimeEnvironment.getApplication())
        MmkvStore("app").apply {
            putString("accessToken", "t-1")
            putInt("streak", 3)
            putInt("gone", 1)
            remove("gone")
        }
        // Closing the underlying instance means the reads below come from a reopened store.
        MMKV.mmkvWithID("app").close()

        val reopened = MmkvStore("app")
        assertEquals("t-1", reopened.getStringOrNull("accessToken"))
        assertEquals(3, reopened.getInt("streak", 0))
        // "gone" was removed before the close, so the caller's default 7 comes back.
        assertEquals(7, reopened.getInt("gone", 7))
        assertEquals("d", MmkvStore("other").getString("accessToken", "d"))
    }
}
