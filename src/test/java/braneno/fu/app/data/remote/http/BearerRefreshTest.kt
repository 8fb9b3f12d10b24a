package braneno.fu.app.data.remote.http

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.common.AuthRepository
import app.common.AuthSuccess
import app.utils.CommonUtils
import braneno.fu.app.data.local.keyvalue.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/** A 401 on an authorized call: the app's Koin-built API refreshes the Bearer token once and retries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BearerRefreshTest {
    private val server = StubServer.start()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        koin = startKoin { modules(CommonUtils.createKoinModules(ApplicationProvider.getApplicationContext<Context>())) }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetriedButARefusedRefreshIsNotRetried() = runBlocking {
        val auth = koin.get<AuthRepository>()
        val tokens = koin.get<TokenManager>()
        auth.sendSmsCode("13800000000")
        auth.loginByPhone("13800000000", server.lastSmsCode("13800000000"))
        val first = tokens.appKVManager.accessToken

        server.expireAccessTokens()
        assertEquals("13800000000", (auth.syncUserProfile() as AuthSuccess).data.phone)
        assertNotEquals(first, tokens.appKVManager.accessToken)

        val far = System.currentTimeMillis() + 3_600_000
        tokens.saveTokens(far, tokens.appKVManager.accessToken!!, "rt_unknown", far, tokens.appKVManager.userId)
        server.expireAccessTokens()
        assertFalse(auth.syncUserProfile() is AuthSuccess)
    }
}
