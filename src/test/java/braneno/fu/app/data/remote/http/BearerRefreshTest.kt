/*
 * Logs in through the Koin-provided AuthRepository against the graph's server, then has the server
 * expire access tokens and calls syncUserProfile. With a valid refresh token, the call succeeds
 * and the stored access token changes. After the refresh token is swapped for one the server does
 * not know, the refresh is refused and the call does not succeed.
 */
package braneno.fu.app.data.remote.http

import app.common.AuthRepository
import app.common.AuthSuccess
import app.utils.AppGraph
import braneno.fu.app.data.local.keyvalue.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A 401 on an authorized call: the app's Koin-built API refreshes the Bearer token once and retries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BearerRefreshTest {
    private val graph = AppGraph()
    private val server = graph.server
    private val koin = graph.koin

    @After
    fun tearDown() = graph.close()

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetriedButARefusedRefreshIsNotRetried() = runBlocking {
        val auth = koin.get<AuthRepository>()
        val tokens = koin.get<TokenManager>()
        auth.sendSmsCode("13800000000")
        // The code is read back from the server after sendSmsCode, so login uses exactly the code
        // it issued.
        auth.loginByPhone("13800000000", server.lastSmsCode("13800000000"))
        val first = tokens.appKVManager.accessToken

        server.expireAccessTokens()
        assertEquals("13800000000", (auth.syncUserProfile() as AuthSuccess).data.phone)
        // A different stored access token shows that a refresh took place before the retried call.
        assertNotEquals(first, tokens.appKVManager.accessToken)

        val far = System.currentTimeMillis() + 3_600_000
        // Keeps the current access token and user id but swaps in a refresh token the server does
        // not know, with expiries an hour ahead so it is not treated as expired locally.
        tokens.saveTokens(far, tokens.appKVManager.accessToken!!, "rt_unknown", far, tokens.appKVManager.userId)
        server.expireAccessTokens()
        assertFalse(auth.syncUserProfile() is AuthSuccess)
    }
}
