package braneno.app.ui.feature_study

import android.app.Application
import android.os.Looper
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.UserRepository
import app.utils.CommonUtils
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import braneno.app.domain.usecase.UserProfileStateHydrator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyViewModelTest {
    private val server = StubServer.start().also { System.setProperty("braneno.api.baseUrl", it.baseUrl) }
    private val phone = "13800000001"

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        startKoin { modules(CommonUtils.createKoinModules(RuntimeEnvironment.getApplication())) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("braneno.api.baseUrl")
    }

    /** Logs in on the stand-in server, picks CET4, builds today's plan and hydrates the app state. */
    private fun loggedInWithPlan(): StudyViewModel = runBlocking {
        val koin = GlobalContext.get()
        val auth = koin.get<AuthRepository>()
        auth.sendSmsCode(phone)
        val userId = (auth.loginByPhone(phone, server.lastSmsCode(phone)) as AuthSuccess).data.userId
        koin.get<UserRepository>().updateCurrentBook(userId, "CET4")
        auth.syncUserProfile()
        koin.get<DailyPlanUseCaseManager>().ensureStudyPlan(20, userId, "CET4")
        koin.get<UserProfileStateHydrator>().applyEntity(koin.get<UserProfileDao>().getByUserId(userId)!!)
        koin.get<StudyViewModel>().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun theLoggedInUserSeesTodaysPlanAndEnergy() {
        val state = loggedInWithPlan().uiState.value

        assertFalse(state.isLoading)
        assertEquals(20, state.energy)
        assertTrue(state.todayNewWordsTotal > 0)
    }

    @Test
    fun startingAGroupTakesFiveEnergyOnTheServer() = runBlocking {
        val viewModel = loggedInWithPlan()

        assertEquals(null, viewModel.startDailyStudy())
        idle()
        assertEquals(15, viewModel.uiState.value.energy)
    }

    @Test
    fun tooLittleEnergyOpensTheGateInsteadOfStarting() = runBlocking {
        val viewModel = loggedInWithPlan()
        repeat(4) { viewModel.consumeEnergy(4, "test") }
        idle()

        assertEquals(1, viewModel.missingEnergyForStudy())
        assertEquals(NeedEnergy(1), viewModel.requestStudyTask(20, 5))
        assertEquals("能量不足", viewModel.startDailyStudy())
    }
}
