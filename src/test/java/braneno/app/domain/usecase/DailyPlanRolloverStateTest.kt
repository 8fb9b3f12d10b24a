package braneno.app.domain.usecase

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.common.AuthRepository
import app.common.ProgressRepository
import app.utils.CommonUtils
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedStudySessionState
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.state.AppStateHolder
import coil3.network.g
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** A new day's rollover over the app's own Koin graph, after the day onboarding left behind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyPlanRolloverStateTest {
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
    fun aNewDaysPlanReachesTheDailyPlanStateAndItsSessionsSurviveTheNextRefresh() = runBlocking {
        val auth = koin.get<AuthRepository>()
        auth.sendSmsCode("13800000000")
        auth.loginByPhone("13800000000", server.lastSmsCode("13800000000"))
        val kv = koin.get<SharedAppKVManager>()
        val userId = kv.userId!!
        val appState = koin.get<AppStateHolder>()
        // An earlier day's finished plan, as onboarding left it.
        koin.get<SharedWordPositionStore>().setLastStudyDate(20200101)
        appState.dailyPlanHolder.update { it.copy(learnedCountCore = 30, totalCountCore = 30, dayKey = 20200101) }
        val rollover = koin.get<DailyPlanRolloverUseCase>()

        rollover.refreshForToday(userId, "CET4", true)
        val plan = appState.dailyPlanHolder.state.value
        assertEquals(g.M(), plan.dayKey)
        assertEquals(koin.get<ProgressRepository>().loadStudyItems(g.M(), userId, "CET4").size, plan.totalCountCore)
        assertEquals(0, plan.learnedCountCore)

        kv.putStudySession(SharedStudySessionState(userId, "CET4", g.M(), "study", 0, 5, 2, true))
        rollover.refreshForToday(userId, "CET4", true)
        assertNotNull(kv.findActiveStudySession(userId, "CET4", g.M(), "study"))
    }
}
