/*
 * Checks that the remote config API reports the maintenance flag and message the stub server was
 * set to. The API is obtained from a Koin dispatcher over a container that holds only
 * NetworkConfig.
 */
package braneno.app.data.remote.api

import braneno.fu.app.data.local.keyvalue.ModuleLambdaDispatcher
import braneno.fu.app.data.remote.http.NetworkConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KtorRemoteConfigApiTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    @Test
    fun remoteConfigReportsMaintenance() = runBlocking {
        // The base URL property is set inside the test, before the Koin graph and the API are
        // built, and tearDown clears it.
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        server.setMaintenance(true, "msg")
        val koin = koinApplication { modules(module { single { NetworkConfig() } }) }.koin
        // The dispatcher built with 6 is invoked with the root scope and no parameters; if it
        // yields any other type, the cast fails the test with ClassCastException.
        val api = ModuleLambdaDispatcher(6)(koin.scopeRegistry.rootScope, parametersOf()) as KtorRemoteConfigApi
        val config = api.getAppConfig().data!!
        assertTrue(config.maintenance)
        assertEquals("msg", config.maintenanceMessage)
    }
}
