package braneno.fu.app.ui.feature_study.sub_study

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.common.AuthRepository
import app.common.ProgressRepository
import app.common.SyncSource
import app.model.RootFamilyGraph
import app.utils.CommonUtils
import braneno.fu.app.data.state.AppStateHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadRootTreeDemoTest {
    private val server = StubServer.start().also { System.setProperty("braneno.api.baseUrl", it.baseUrl) }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("braneno.api.baseUrl")
    }

    @Test
    fun theRequestedRootsFamilyIsSyncedAndSelected() = runBlocking {
        FakeAndroidKeyStore.install()
        startKoin { modules(CommonUtils.createKoinModules(RuntimeEnvironment.getApplication())) }
        val koin = GlobalContext.get()
        val auth = koin.get<AuthRepository>()
        auth.sendSmsCode("13800000002")
        auth.loginByPhone("13800000002", server.lastSmsCode("13800000002"))
        val loading = mutableStateOf(true)
        val graphs = mutableStateOf<List<RootFamilyGraph>>(emptyList())
        val selected = mutableStateOf("")

        loadRootTreeDemo(" Spect ", koin.get<SyncSource>(), koin.get<AppStateHolder>(), koin.get<ProgressRepository>(), loading, graphs, selected)

        assertFalse(loading.value)
        assertEquals("spect", selected.value)
        val graph = graphs.value.single { it.root == "spect" }
        assertTrue(graph.graph.nodes.any { it.word == "inspect" })
    }
}
