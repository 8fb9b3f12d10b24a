/*
 * Exercises VocabularyViewModel against a DataGraph, wiring every collaborator by hand from the
 * graph's databases, stores and repositories after signing a user onto a book. Energy is checked
 * at the server through syncUserProfile before and after list entries, which run in two steps:
 * prepare, then confirm. A separate Ktor client, aimed at the configured base URL, creates a
 * WeChat order and verifies it after the graph's server marks the order paid. Other tests cover
 * the book-switch quota, the progress reset, and how daily goals are clamped and saved both
 * locally and at the server.
 */
package braneno.app.ui.feature_vocabulary

import android.app.Application
import app.common.AuthSuccess
import braneno.ads.app.platform.AndroidAdGateway
import braneno.app.data.remote.api.KtorPaymentApi
import braneno.app.data.remote.api.VerifyPaymentRequest
import braneno.app.data.remote.api.WechatPrepayRequest
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.ResetVocabularyProgressUseCase
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.app.domain.usecase.UserProfileSyncManager
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VocabularyViewModelTest {
    /**
     * JUnit makes a new instance per test, so each test has its own DataGraph, which stop closes.
     */
    private val g = DataGraph()
    /**
     * expectSuccess = false keeps error statuses from throwing. The JSON setup ignores unknown
     * keys, omits null fields and parses leniently, and defaultRequest sends each call as JSON to
     * the base URL that RuntimeConfigStore gives.
     */
    private val client = HttpClient(OkHttp) {
        expectSuccess = false
        install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
        defaultRequest {
            url(ApiBaseUrlProvider(RuntimeConfigStore()).getBaseUrl())
            contentType(ContentType.Application.Json)
        }
    }

    @After
    fun stop() = g.close()

    /**
     * Signs in on bookId before building, so the ViewModel is created with a user and a book
     * already in app state. Each call builds a new ViewModel and new use cases over the same
     * graph, with several DAOs taken from g.words.
     */
    private fun viewModel(bookId: String = "CET4"): VocabularyViewModel {
        VocabularyTestSession.signInOnBook(g, bookId)
        val w = g.words
        return VocabularyViewModel(
            g.appState, AppSessionStateResolver(g.appState, g.kv), g.bookStore, w.userProfileDao(), w.userWordProgressDao(),
            g.coordinator, RewardedAdUseCase(AndroidAdGateway(g.app), g.authRepository, RuntimeConfigStore()), g.authRepository,
            UserProfileSyncManager(g.authRepository), g.rollover,
            ResetVocabularyProgressUseCase(
                w.userWordProgressDao(), w.dailyStudyWordDao(), w.dailyReviewWordDao(), w.syncQueueDao(),
                RoomAppStateSnapshotDaoAdapter(w.appStateSnapshotDao()), g.kv, g.progressStore, g.writeQueue,
            ),
            g.bookSwitch,
        )
    }

    /**
     * Reads energyCount from a fresh profile sync. The cast fails the test if the sync returns
     * anything but AuthSuccess.
     */
    private fun energyAtServer(): Int = runBlocking { (g.authRepository.syncUserProfile() as AuthSuccess).data.energyCount }

    @Test
    fun bookOverviewShowsTheCountsOfDictDb() {
        val vm = viewModel()
        // The expected counts come straight from the dictionary DAO for CET4. The state is
        // compared only once totalWords is above zero.
        val book = runBlocking { g.dict.dictDatabaseDao().getVocabularyBook("CET4") }!!
        val state = VocabularyTestSession.awaitMain({ vm.uiState.value }) { it.totalWords > 0 }
        assertEquals(book.totalWords, state.totalWords)
        assertEquals(book.basicWordsCount, state.basicTotalWords)
        assertEquals(book.coreWordsCount, state.coreTotalWords)
        assertEquals(book.extensionWordsCount, state.extensionTotalWords)
        assertTrue(state.allBooks.any { it.bookId == "CET6" })
    }

    @Test
    fun listEntryTakesFiveEnergyAndIsFreeForVip() = runBlocking {
        val vm = viewModel()
        val before = energyAtServer()
        // Before payment, prepare gives Ready(true) for a cost of 5. Confirming returns the mode,
        // and the server energy drops by exactly 5.
        assertEquals(Ready(true), vm.prepareListEntry(WordDetailMode.BASIC, 5))
        assertEquals(WordDetailMode.BASIC, vm.confirmPreparedEntry())
        assertEquals(before - 5, energyAtServer())
        // a consumed entry is not confirmed twice
        assertNull(vm.confirmPreparedEntry())

        val payments = KtorPaymentApi(client, AuthTokenProvider(g.tokens))
        // The order is created for plan monthly with an empty second field. It is marked paid on
        // the graph's server before verifyPayment, whose transaction id is built from the order
        // id.
        val order = payments.createWechatPrepay(WechatPrepayRequest("monthly", "")).data!!.orderId
        g.server.setOrderPaid(order)
        payments.verifyPayment(VerifyPaymentRequest(order, "monthly", "tx-$order", "wechat"))
        // After verification, prepare gives Ready(false) instead of Ready(true). Confirming leaves
        // the server energy at before minus 5, so the second entry cost nothing.
        assertEquals(Ready(false), vm.prepareListEntry(WordDetailMode.EXTENSION, 5))
        assertEquals(WordDetailMode.EXTENSION, vm.confirmPreparedEntry())
        assertEquals(before - 5, energyAtServer())
    }

    @Test
    fun entryNeedsEnergyWhenShortAndSkipsModesWithoutAList() = runBlocking {
        val vm = viewModel()
        // A cost of 500 is more than this user has, so prepare returns NeedEnergy carrying that
        // cost.
        assertEquals(NeedEnergy(500), vm.prepareListEntry(WordDetailMode.BASIC, 500))
        // the pending entry stays for an ad reward; a mode without a word list clears it
        assertEquals(EnergyCheckSkipped, vm.prepareListEntry(WordDetailMode.REVIEW, 5))
        assertNull(vm.confirmPreparedEntry())
    }

    @Test
    fun bookSwitchUsesTheQuotaAndResetStartsTheBookOver() = runBlocking {
        val vm = viewModel()
        // A book id given in lower case is accepted as a switch and leaves one switch in the
        // quota.
        assertTrue(vm.switchCurrentBook("cet6"))
        assertEquals(1, vm.uiState.value.bookSwitchRemaining)
        // choosing the current book again is no switch and costs nothing
        assertTrue(vm.switchCurrentBook(" CET6 "))
        assertEquals(1, vm.uiState.value.bookSwitchRemaining)
        // An unknown id returns false and uses no quota.
        assertFalse(vm.switchCurrentBook("NO_SUCH_BOOK"))
        assertEquals(1, vm.uiState.value.bookSwitchRemaining)

        // The reset returns true, and isResettingProgress is back to false by the time the suspend
        // call returns.
        assertTrue(vm.resetCurrentBookProgress())
        assertFalse(vm.uiState.value.isResettingProgress)
    }

    @Test
    fun dailyGoalsAreClampedAndSavedLocallyAndAtTheServer() = runBlocking {
        val vm = viewModel()
        // Asked for 150 new and 10 review words, the ViewModel keeps 100 and 20: the first is
        // clamped down and the second up.
        assertTrue(vm.updateDailyGoals(150, 10))
        assertEquals(100 to 20, vm.uiState.value.let { it.dailyGoal to it.dailyReviewGoal })
        // The same clamped pair is stored in the local profile row for the key-value user id.
        val row = g.words.userProfileDao().getByUserId(g.kv.userId!!)!!
        assertEquals(100 to 20, row.dailyNewWordsGoal to row.dailyReviewWordsGoal)
        // the server gets the goals in the background
        val atServer = VocabularyTestSession.awaitMain({ runBlocking { (g.authRepository.syncUserProfile() as AuthSuccess).data } }) {
            it.dailyNewWordsGoal == 100
        }
        assertEquals(100 to 20, atServer.dailyNewWordsGoal to atServer.dailyReviewWordsGoal)
    }
}
