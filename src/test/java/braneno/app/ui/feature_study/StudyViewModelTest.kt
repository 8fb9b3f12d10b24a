/*
 * Builds a StudyViewModel on a DataGraph with real repositories, plus Ktor clients aimed at the
 * configured base URL. It then checks today's plan, energy, the weekly board and the energy gate
 * on starting a group. Each test goes through loggedInWithPlan first, which logs in, builds a CET4
 * plan of 20 and idles the main looper so the view model's first loads reach uiState. The graph is
 * closed after every test.
 */
package braneno.app.ui.feature_study

import android.app.Application
import android.os.Looper
import braneno.ads.app.platform.AndroidAdGateway
import braneno.ads.app.platform.AndroidPaymentGateway
import braneno.app.data.remote.api.KtorAchievementApi
import braneno.app.data.remote.api.KtorPaymentApi
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.fu.app.data.remote.http.ApiBaseUrlProvider
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.repository.impl.DataGraph
import braneno.fu.app.domain.config.RuntimeConfigStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyViewModelTest {
    private val g = DataGraph()
    private val client = HttpClient(OkHttp) {
        // With expectSuccess off, non-2xx answers come back as responses instead of thrown
        // exceptions, so the APIs built on this client see and handle the status themselves.
        expectSuccess = false
        // Unknown keys are ignored, so fields the server sends that the models lack do not fail
        // decoding. Defaults are always encoded and null fields are left out of request bodies.
        install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
        defaultRequest {
            // The base URL is read once, when the client is built, from a fresh
            // RuntimeConfigStore.
            url(ApiBaseUrlProvider(RuntimeConfigStore()).getBaseUrl())
            contentType(ContentType.Application.Json)
        }
    }

    @After
    fun tearDown() = g.close()

    /** Logs in on the stand-in server, builds today's CET4 plan and hydrates the app state. */
    private fun loggedInWithPlan(): StudyViewModel = runBlocking {
        val userId = g.login()
        g.authRepository.syncUserProfile()
        g.planManager.ensureStudyPlan(20, userId, "CET4")
        // Copies the synced profile row into the app state the view model reads; the !! fails the
        // test at once if the sync wrote no row.
        g.hydrator.applyEntity(g.words.userProfileDao().getByUserId(userId)!!)
        // The view model's start-of-study path builds from this book; one test empties it to make
        // that build fail.
        g.kv.currentBookId = "CET4"
        val auth = AuthTokenProvider(g.tokens)
        StudyViewModel(
            g.appState, g.kv, g.progressRepository, AppSessionStateResolver(g.appState, g.kv), g.planManager,
            RewardedAdUseCase(AndroidAdGateway(g.app), g.authRepository, RuntimeConfigStore()), g.authRepository, g.userRepository,
            KtorAchievementApi(client, auth),
            MembershipPurchaseUseCase(g.appState, AndroidPaymentGateway(), KtorPaymentApi(client, auth), g.authRepository, g.hydrator),
        ).also { idle() }
    }

    /**
     * Advances the paused main looper by 500 ms of virtual time, running every posted and delayed
     * task due within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun theLoggedInUserSeesTodaysPlanAndEnergy() {
        val state = loggedInWithPlan().uiState.value

        assertFalse(state.isLoading)
        // A new user starts at 20 energy on the server and has spent none yet.
        assertEquals(20, state.energy)
        assertTrue(state.todayNewWordsTotal > 0)
    }

    @Test
    fun theWeeklyTopThreeComeFromTheServersStudyBoard() {
        val viewModel = loggedInWithPlan()
        // The board arrives over the network off the main thread, so idling alone may be too
        // early: this polls up to 30 times, with 100 ms sleeps, about three seconds in all, and
        // then reads whatever is there.
        repeat(30) { if (viewModel.uiState.value.topStudents.isEmpty()) { Thread.sleep(100); idle() } }
        val top = viewModel.uiState.value.topStudents

        // A new user with nothing learned this week is the only one on the board.
        assertEquals(listOf(g.kv.userId to 1), top.map { it.id to it.rank })
    }

    @Test
    fun startingAGroupTakesFiveEnergyOnTheServer() = runBlocking {
        val viewModel = loggedInWithPlan()

        // A null answer means the group started; it costs 5, so the balance falls from 20 to 15.
        assertEquals(null, viewModel.startDailyStudy())
        idle()
        assertEquals(15, viewModel.uiState.value.energy)
    }

    @Test
    fun aStartWhosePlanCanNotBeBuiltIsNotReportedAsStarted() = runBlocking {
        val viewModel = loggedInWithPlan()
        // With no book id the plan cannot be built, so the start returns the failure message
        // instead of null.
        g.kv.currentBookId = ""

        assertEquals("开始学习失败，请稍后重试", viewModel.startDailyStudy())
    }

    @Test
    fun tooLittleEnergyOpensTheGateInsteadOfStarting() = runBlocking {
        val viewModel = loggedInWithPlan()
        // Four spends of 4 take 16 from 20 and leave 4, one short of the 5 a group costs.
        repeat(4) { viewModel.consumeEnergy(4, "test") }
        idle()

        assertEquals(1, viewModel.missingEnergyForStudy())
        // The task request sees the same shortfall of 1 and answers NeedEnergy(1) instead of a
        // task.
        assertEquals(NeedEnergy(1), viewModel.requestStudyTask(20, 5))
        assertEquals("能量不足", viewModel.startDailyStudy())
    }
}
