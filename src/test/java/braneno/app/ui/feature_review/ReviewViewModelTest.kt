package braneno.app.ui.feature_review

import android.app.Application
import app.common.AuthSuccess
import braneno.ads.app.platform.PlatformMarker
import braneno.app.data.remote.api.KtorAchievementApi
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.repository.impl.DataGraph
import braneno.fu.app.domain.config.RuntimeConfigStore
import coil3.network.g
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewViewModelTest {
    private val graph = DataGraph()

    @After
    fun close() = graph.close()

    private fun viewModel(): ReviewViewModel {
        val client = HttpClient(OkHttp) {
            expectSuccess = false
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true }) }
            defaultRequest { url(graph.server.baseUrl) }
        }
        val words = graph.words
        return ReviewViewModel(
            graph.appState, graph.kv, AppSessionStateResolver(graph.appState, graph.kv), words.userProfileDao(),
            words.userWordProgressDao(), graph.dict.dictDatabaseDao(), words.dailyReviewWordDao(), graph.planManager,
            RewardedAdUseCase(object : PlatformMarker {}, graph.authRepository, RuntimeConfigStore()),
            graph.authRepository, KtorAchievementApi(client, AuthTokenProvider(graph.tokens)), words.userBadgeDao(),
        ).also { ShadowLooper.idleMainLooper() }
    }

    /** Makes the first [count] core words learned and due, as a finished study day leaves them. */
    private suspend fun dueWords(userId: String, count: Int) {
        graph.kv.currentBookId = "CET4"
        val refs = graph.wordRepository.getBookWordRefsByLevelPaged("CET4", 1, count, 0)
        graph.progressRepository.ensureWordProgress(userId, "CET4", refs)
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
        assertEquals(20, vm.uiState.value.energy)
        runBlocking {
            assertEquals(StartNewSessionEvent(true), vm.prepareReviewStart(5, 5))
            assertTrue(vm.confirmGroupStart())
            assertEquals(15, (graph.authRepository.syncUserProfile() as AuthSuccess).data.energyCount)
            assertEquals(2, graph.words.dailyReviewWordDao().getByUserAndBook(userId, "CET4", g.M()).size)
        }
    }

    @Test
    fun shortEnergyAsksForTheMissingAmountAsTheSessionEnergyChanges() {
        runBlocking { graph.login().also { dueWords(it, 2) } }
        val vm = viewModel()
        runBlocking {
            assertEquals(NeedEnergyEvent(10), vm.prepareReviewStart(5, 30))
            graph.authRepository.consumeEnergy(18, "test")
            ShadowLooper.idleMainLooper()
            assertEquals(NeedEnergyEvent(3), vm.prepareReviewStart(5, 5))
        }
    }
}
