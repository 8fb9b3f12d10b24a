/*
 * Checks how ReviewViewModel charges energy for a review start. Each test logs in on a DataGraph,
 * makes some CET4 words due with dueWords, builds the view model, then calls prepareReviewStart
 * followed by confirmGroupStart. The resulting server energy is read back through syncUserProfile.
 * The second prepareReviewStart argument acts as the energy cost in these numbers: 20 energy
 * against 30 asks for 10. One test covers a rewarded ad that makes up a shortfall, and one covers
 * a VIP account that is not charged.
 */
package braneno.app.ui.feature_review

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.AuthSuccess
import braneno.ads.app.platform.AndroidAdGateway
import braneno.app.data.remote.api.KtorAchievementApi
import braneno.app.data.remote.api.KtorPaymentApi
import braneno.app.data.remote.api.VerifyPaymentRequest
import braneno.app.data.remote.api.WechatPrepayRequest
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.repository.impl.DataGraph
import braneno.fu.app.domain.config.RuntimeConfigStore
import coil3.network.g
import foreground.ActivityTracker
import java.lang.ref.WeakReference
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewViewModelTest {
    private val graph = DataGraph()

    @After
    fun close() = graph.close()

    /**
     * Built only on first use, with the graph's own server as base URL; the tests that never touch
     * it never build it.
     */
    private val client by lazy {
        HttpClient(OkHttp) {
            expectSuccess = false
            install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
            defaultRequest { url(graph.server.baseUrl); contentType(ContentType.Application.Json) }
        }
    }

    /**
     * The ad gateway gets adContext, by default the application, which the ad test swaps for an
     * activity. Idling the main looper after construction lets work the view model posted there
     * run before the assertions.
     */
    private fun viewModel(adContext: Context = graph.app): ReviewViewModel {
        val words = graph.words
        return ReviewViewModel(
            graph.appState, graph.kv, AppSessionStateResolver(graph.appState, graph.kv), words.userProfileDao(),
            words.userWordProgressDao(), graph.dict.dictDatabaseDao(), words.dailyReviewWordDao(), graph.planManager,
            RewardedAdUseCase(AndroidAdGateway(adContext), graph.authRepository, RuntimeConfigStore()),
            graph.authRepository, KtorAchievementApi(client, AuthTokenProvider(graph.tokens)), words.userBadgeDao(),
        ).also { ShadowLooper.idleMainLooper() }
    }

    /** Makes the first [count] core words learned and due, as a finished study day leaves them. */
    private suspend fun dueWords(userId: String, count: Int) {
        // The book must be CET4 in kv before the refs and progress rows are made for it.
        graph.kv.currentBookId = "CET4"
        val refs = graph.wordRepository.getBookWordRefsByLevelPaged("CET4", 1, count, 0)
        graph.progressRepository.ensureWordProgress(userId, "CET4", refs)
        // Each row gets learnedAt and nextReviewTime 60 000 below g.r(), so all count as learned
        // and due.
        val past = g.r() - 60_000
        refs.forEach {
            val row = graph.progressRepository.getWordProgress(userId, "CET4", it.wordId)!!
            graph.progressRepository.save(row.copy(learnedAt = past, nextReviewTime = past))
        }
    }

    @Test
    fun startingAReviewChargesEnergyAndBuildsTheRound() {
        val userId = runBlocking { graph.login().also { dueWords(it, 2) } }
        val vm = viewModel()
        // Every fresh login here starts at 20 energy.
        assertEquals(20, vm.uiState.value.energy)
        runBlocking {
            assertEquals(StartNewSessionEvent(true), vm.prepareReviewStart(5, 5))
            assertTrue(vm.confirmGroupStart())
            // 20 minus the cost of 5 leaves 15.
            assertEquals(15, (graph.authRepository.syncUserProfile() as AuthSuccess).data.energyCount)
            // One daily review row for each of the two due words.
            assertEquals(2, graph.words.dailyReviewWordDao().getByUserAndBook(userId, "CET4", g.M()).size)
        }
    }

    @Test
    fun shortEnergyAsksForTheMissingAmountAsTheSessionEnergyChanges() {
        runBlocking { graph.login().also { dueWords(it, 2) } }
        val vm = viewModel()
        runBlocking {
            // 30 needed against 20 held asks for the missing 10.
            assertEquals(NeedEnergyEvent(10), vm.prepareReviewStart(5, 30))
            graph.authRepository.consumeEnergy(18, "test")
            // consumeEnergy leaves 2; idling lets the view model see the new amount before the
            // next prepare.
            ShadowLooper.idleMainLooper()
            // A cost of 5 against 2 held asks for 3.
            assertEquals(NeedEnergyEvent(3), vm.prepareReviewStart(5, 5))
        }
    }

    @Test
    fun aRewardedAdThatCoversTheShortfallLetsTheStartChargeIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A global Koin holding only graph.kv; stopKoin in finally clears it so later tests can
        // start their own.
        startKoin { modules(module { single { graph.kv } }) }
        try {
            // After logging in, energy is 20 − 18 = 2, short of the 5 the start costs.
            runBlocking { graph.login().also { dueWords(it, 2) }; graph.authRepository.consumeEnergy(18, "test") }
            ActivityTracker.weakContext = WeakReference(activity)
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
            val vm = viewModel(activity)
            assertEquals(NeedEnergyEvent(3), runBlocking { vm.prepareReviewStart(5, 5) })
            // Runs on Dispatchers.Main, so it only progresses while the loop below idles the
            // looper: up to 300 rounds of 100 ms of virtual time, each with a 5 ms real sleep.
            val watched = CoroutineScope(Dispatchers.Main).async { vm.watchRewardAd() }
            repeat(300) { if (!watched.isCompleted) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) } }
            // getCompleted throws if the ad has not finished, and the result must be true.
            assertTrue(watched.getCompleted())
            runBlocking {
                assertTrue(vm.confirmGroupStart())
                // It ends at 2, the same as before the ad, so the ad's grant and the 5 charged
                // cancel out.
                assertEquals(2, (graph.authRepository.syncUserProfile() as AuthSuccess).data.energyCount)
            }
        } finally {
            stopKoin()
        }
    }

    @Test
    fun aVipStartsWithoutBeingCharged() {
        runBlocking {
            val userId = graph.login()
            val payments = KtorPaymentApi(client, AuthTokenProvider(graph.tokens))
            // A prepay order is created, marked paid on the test server and verified, which makes
            // this account VIP.
            val order = payments.createWechatPrepay(WechatPrepayRequest("monthly", "")).data!!.orderId
            graph.server.setOrderPaid(order)
            payments.verifyPayment(VerifyPaymentRequest(order, "monthly", "tx-$order", "wechat"))
            graph.authRepository.syncUserProfile()
            // After the profile sync, which carries the server's (empty) book choice.
            dueWords(userId, 2)
        }
        val vm = viewModel()
        runBlocking {
            // false here goes with no charge: the cost of 30 exceeds the 20 held, yet the start
            // succeeds and energy stays at 20.
            assertEquals(StartNewSessionEvent(false), vm.prepareReviewStart(5, 30))
            assertTrue(vm.confirmGroupStart())
            assertEquals(20, (graph.authRepository.syncUserProfile() as AuthSuccess).data.energyCount)
        }
    }
}
