/*
 * Tests how TokenManager stores a token per project in PreferenceStore, and its validity check on
 * a TokenInfo parsed from JSON with expires_in in seconds and create_time in milliseconds.
 */
package app.token

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.PreferenceStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenManagerTest {
    /**
     * create_time is set createdSecondsAgo seconds before now; a negative value puts it in the
     * future.
     */
    private fun info(createdSecondsAgo: Long, expiresIn: Long) =
        TokenInfo.parse("""{"token":"t1","expires_in":$expiresIn,"create_time":${System.currentTimeMillis() - createdSecondsAgo * 1000}}""")

    @Test
    fun storedTokenIsReadBackThroughTheCipher() {
        // Drops any cached preferences so the store opens afresh on the Robolectric application.
        PreferenceStore.prefs = null
        PreferenceStore.context = RuntimeEnvironment.getApplication()
        TokenManager.putProjectIdToken("p1", info(0, 3600).json)
        TokenManager.putProjectIdToken("p2", info(0, 3600).json.replace("t1", "t2"))

        // New TokenManager instances read the tokens back, and each project keeps its own.
        assertEquals("t1", TokenManager().getToken("p1"))
        assertEquals("t2", TokenManager().getToken("p2"))
    }

    @Test
    fun tokenExpiresThreeMinutesEarlyAndAFutureCreateTimeIsInvalid() {
        // 3600 − 3000 leaves 600 seconds and passes; 3600 − 3500 leaves 100 and fails, so the
        // early-expiry margin lies between them.
        assertTrue(TokenManager.isTokenValid(info(3000, 3600)))
        assertFalse(TokenManager.isTokenValid(info(3500, 3600)))
        assertFalse(TokenManager.isTokenValid(info(-60, 3600)))
        assertFalse(TokenManager.isTokenValid(TokenInfo()))
    }
}
