package braneno.app.ui.feature_review

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.utils.CommonUtils
import braneno.app.data.local.db.dao.PkStatsDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.keyvalue.RootReviewProgressStore
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The review tab's jobs through the Koin modules, the words database and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewGamesTest {
    private lateinit var server: StubServer
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server = StubServer.start()
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        startKoin { modules(CommonUtils.createKoinModules(ApplicationProvider.getApplicationContext())) }
        koin.get<SharedAppKVManager>().apply { userId = "u1"; currentBookId = "CET4" }
        koin.get<AppStateHolder>().setBookProgress(0, "CET4", "CET4")
        // 1001-1006 share the root spect, 1007-1012 the root port (dict.sql); all learned and due.
        runBlocking {
            koin.get<UserWordProgressDao>().upsertAll((1001L..1012L).map { id ->
                UserWordProgressEntity("u1", "CET4", id, wordLevel = 1, sortOrder = id.toInt(), primaryRoot = if (id <= 1006) "spect" else "port",
                    learnedAt = 1L, masteryScore = 30, nextReviewTime = 1L, localModifiedTime = 1L)
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun questStageCompletesAndKeepsItsStars() {
        val viewModel = koin.get<RootReviewGameViewModel>()
        viewModel.loadMap(true)
        idle()
        val node = viewModel.uiStateFlow.value.nodes.first { it.root == "spect" }
        viewModel.selectRoot(node)
        viewModel.startMiniGame(RootMiniGameType.MATCHING)
        val session = viewModel.uiStateFlow.value.activeSession as MatchingSession
        session.pairs.forEach { viewModel.selectMatchWord(it.wordId); viewModel.selectMatchMeaning(it.wordId) }
        val result = viewModel.uiStateFlow.value.activeSession!!.result!!
        assertEquals(3, result.stars)
        viewModel.applyMiniGameResult(result)
        // A worse run later does not lower the kept stars.
        viewModel.selectRoot(viewModel.uiStateFlow.value.nodes.first { it.root == "spect" })
        viewModel.startMiniGame(RootMiniGameType.MATCHING)
        viewModel.applyMiniGameResult(RootMiniGameResult(1, true, "", ""))
        val stored = koin.get<RootReviewProgressStore>().loadProgress("u1", "CET4")
        assertEquals(3, stored["spect|MATCHING"]!!.stars)
        assertTrue(viewModel.uiStateFlow.value.nodes.first { it.root == "spect" }.miniGameProgress.first { it.type == RootMiniGameType.MATCHING }.passed)
    }

    @Test
    fun masteryTestScoresARound() {
        val viewModel = koin.get<WordMasteryTestViewModel>()
        viewModel.load(true)
        idle()
        val questions = viewModel.uiStateFlow.value.questions
        assertTrue(questions.isNotEmpty())
        questions.forEachIndexed { index, question ->
            // Right answers on the first half only.
            viewModel.selectOption(if (index < questions.size / 2) question.correctOptionIndex else (question.correctOptionIndex + 1) % question.options.size)
            viewModel.moveToNext()
        }
        val result = viewModel.uiStateFlow.value.result
        assertNotNull(result)
        assertEquals(questions.size / 2, result!!.correctCount)
        assertEquals(Math.round(questions.size / 2 * 100f / questions.size), result.score)
    }

    @Test
    fun duelPlaysARoundAndKeepsPkStats() = runBlocking {
        val viewModel = koin.get<BattleDuelViewModel>()
        viewModel.load(true)
        idle()
        val questions = viewModel.uiState.value.questions
        assertTrue(questions.isNotEmpty())
        questions.forEach { question ->
            viewModel.selectOption(question.correctOptionIndex)
            viewModel.moveToNext()
            idle()
        }
        assertNotNull(viewModel.uiState.value.result)
        val stats = koin.get<PkStatsDao>().getByUserId("u1")
        assertEquals(1, stats!!.winCount + stats.loseCount)
    }
}
