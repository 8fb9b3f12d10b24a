package braneno.app.domain.usecase

import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/** Day state the app's own flow writes and reads back, over its Koin graph: the rolled-over plan and the last sync time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyStateTest {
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

    private fun login(): String = runBlocking {
        val auth = koin.get<AuthRepository>()
        auth.sendSmsCode("13800000000")
        auth.loginByPhone("13800000000", server.lastSmsCode("13800000000"))
        koin.get<SharedAppKVManager>().userId!!
    }

    @Test
    fun aNewDaysPlanReachesTheDailyPlanStateAndItsSessionsSurviveTheNextRefresh() = runBlocking {
        val userId = login()
        val kv = koin.get<SharedAppKVManager>()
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

    @Test
    fun aForegroundRightAfterAPullQueuesNoOtherPull() = runBlocking {
        val userId = login()
        koin.get<SharedAppKVManager>().currentBookId = "CET4"
        assertTrue(koin.get<UserProgressSyncManager>().syncOnce(userId, "CET4", true, "startup"))

        val lifecycle = koin.get<AppLifecycleCoordinator>()
        lifecycle.onForeground()
        lifecycle.onForeground()
        shadowOf(Looper.getMainLooper()).idle()
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("user_progress_sync_once").get()
        assertEquals(emptyList<Any>(), work)
    }
}
