/*
 * Builds SharedAppKVManager over an MMKV store and a secure store that share the id
 * "braneno_app_kv" and tests it together with TokenManager. Tokens, the current book and the
 * device id must survive closing both MMKV instances. Clearing auth, or a refresh token that has
 * expired, must count as logged out, and deleted message ids must be kept per user.
 * SettingsFactory is constructed before each test, ahead of any store.
 */
package braneno.fu.app.data.local.keyvalue

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedAppKVManagerTest {
    /**
     * Each call builds a new manager over the same ids, so it reads what an earlier manager wrote.
     */
    private fun manager() = SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv"))

    @Before
    fun init() {
        SettingsFactory(RuntimeEnvironment.getApplication())
    }

    @Test
    fun tokensAndCurrentBookSurviveARestart() {
        // One hour ahead, so both tokens are still valid after the restart.
        val far = System.currentTimeMillis() + 3_600_000L
        TokenManager(manager()).saveTokens(far, "access-1", "refresh-1", far, "u1")
        manager().currentBookId = "CET4"
        // Both instance ids are closed, so the manager built next reopens them from storage.
        MMKV.mmkvWithID("braneno_app_kv").close()
        MMKV.mmkvWithID("braneno_app_kv_secure").close()

        val kv = manager()
        val tokens = TokenManager(kv)
        assertTrue(tokens.isLoggedIn() && tokens.isAccessTokenValid())
        assertEquals("access-1", kv.accessToken)
        assertEquals("refresh-1", tokens.getRefreshToken())
        assertEquals("CET4", kv.currentBookId)
        // The device id must be the same for two separate TokenManager instances.
        assertEquals(tokens.getDeviceId(), TokenManager(manager()).getDeviceId())
    }

    @Test
    fun clearingAuthLogsOutAndExpiredRefreshTokenIsNotLoggedIn() {
        val kv = manager()
        val tokens = TokenManager(kv)
        tokens.saveTokens(System.currentTimeMillis() + 60_000L, "a", "r", System.currentTimeMillis() + 60_000L, "u1")
        kv.clearAuthTokens()
        assertFalse(tokens.isLoggedIn())
        assertNull(kv.accessToken)

        // An expiry of 1 ms after the epoch lies in the past, so the refresh token counts as
        // expired and the user as logged out even though tokens are stored.
        tokens.saveTokens(1L, "a", "r", 1L, "u1")
        assertTrue(tokens.isRefreshTokenExpired())
        assertFalse(tokens.isLoggedIn())
    }

    @Test
    fun deletedMessageIdsAreKeptPerUser() {
        val kv = manager()
        kv.userId = "u1"
        // The id is trimmed and stored for the user set at that moment, u1; switching to u2
        // afterwards does not carry it over.
        kv.markMessageIdDeleted(" m1 ")
        kv.userId = "u2"

        assertEquals(setOf("m1"), kv.getDeletedMessageIds("u1"))
        assertEquals(emptySet<String>(), kv.getDeletedMessageIds("u2"))
    }
}
