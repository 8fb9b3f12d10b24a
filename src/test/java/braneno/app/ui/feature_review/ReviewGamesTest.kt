/*
 * Robolectric tests of the review tab's view models over a DataGraph. Before each test, the graph
 * logs in a user, sets the current book and stores twelve word rows across two roots. Each test
 * builds a view model from the graph's DAOs, repositories and key-value store, starts a load, then
 * pumps the main looper with idleUntil until the UI state fills. The tests then drive the view
 * model directly (select, start, answer, apply) and check its state or what it wrote to the store
 * and DAOs. The graph is closed after every test.
 */
package braneno.app.ui.feature_review

import android.app.Application
import android.os.Looper
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.keyvalue.RootReviewProgressStore
import braneno.fu.app.data.repository.impl.DataGraph
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The review tab's games over the data graph as the app's Koin definitions build it (CommonUtils is still out). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewGamesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own graph, closed in tearDown.
     */
    private val graph = DataGraph()
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        userId = graph.login()
        graph.kv.currentBookId = "CET4"
        graph.appState.setBookProgress(0, "CET4", "CET4")
        // 1001-1006 share the root spect, 1007-1012 the root port (dict.sql); all learned and due.
        graph.words.userWordProgressDao().upsertAll((1001L..1012L).map { id ->
            UserWordProgressEntity(userId, "CET4", id, wordLevel = 1, sortOrder = id.toInt(), primaryRoot = if (id <= 1006) "spect" else "port",
                learnedAt = 1L, masteryScore = 30, nextReviewTime = 1L, localModifiedTime = 1L)
        })
    }

    @After
    fun tearDown() = graph.close()

    /** Room and the server answer on their own threads: runs the main looper until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds of 100 ms looper time plus 50 ms real sleep, about ten seconds of
        // real waiting. If done() never holds, it returns quietly and the test's next assertion
        // fails instead.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * A getter, so each read builds a fresh resolver over the current appState and kv.
     */
    private val resolver get() = AppSessionStateResolver(graph.appState, graph.kv)

    @Test
    fun questStageCompletesAndKeepsItsStars() {
        val store = RootReviewProgressStore(graph.kv)
        val viewModel = RootReviewGameViewModel(graph.appState, graph.words.userWordProgressDao(), graph.dict.dictDatabaseDao(), store, graph.planManager, graph.wordRepository)
        viewModel.loadMap(true)
        idleUntil { viewModel.uiStateFlow.value.nodes.isNotEmpty() }
        // Shorter roots come first and only the first node starts unlocked.
        assertEquals(listOf("port" to true, "spect" to false), viewModel.uiStateFlow.value.nodes.map { it.root to it.unlocked })
        viewModel.selectRoot(viewModel.uiStateFlow.value.nodes.first())
        viewModel.startMiniGame(RootMiniGameType.MATCHING)
        val session = viewModel.uiStateFlow.value.activeSession as MatchingSession
        // Each pair's word is matched with its own meaning, a faultless run, which the three stars
        // checked next reflect.
        session.pairs.forEach { viewModel.selectMatchWord(it.wordId); viewModel.selectMatchMeaning(it.wordId) }
        val result = viewModel.uiStateFlow.value.activeSession!!.result!!
        assertEquals(3, result.stars)
        viewModel.applyMiniGameResult(result)
        // A worse run later does not lower the kept stars.
        viewModel.selectRoot(viewModel.uiStateFlow.value.nodes.first())
        viewModel.startMiniGame(RootMiniGameType.MATCHING)
        viewModel.applyMiniGameResult(RootMiniGameResult(1, true, "", ""))
        // Progress is keyed by root and game type joined with a bar, here port|MATCHING.
        assertEquals(3, store.loadProgress(userId, "CET4")["port|MATCHING"]!!.stars)
        assertTrue(viewModel.uiStateFlow.value.nodes.first().miniGameProgress.first { it.type == RootMiniGameType.MATCHING }.passed)
    }

    @Test
    fun nextRootUnlocksOncePreviousPassesEveryStage() {
        val viewModel = RootReviewGameViewModel(graph.appState, graph.words.userWordProgressDao(), graph.dict.dictDatabaseDao(), RootReviewProgressStore(graph.kv), graph.planManager, graph.wordRepository)
        viewModel.loadMap(true)
        idleUntil { viewModel.uiStateFlow.value.nodes.isNotEmpty() }
        viewModel.selectRoot(viewModel.uiStateFlow.value.nodes[1])
        // A locked node cannot be selected: selectRoot on it leaves selectedRoot null.
        assertEquals(null, viewModel.uiStateFlow.value.selectedRoot)
        // Locked before each of the first root's stages is passed.
        RootMiniGameType.ordered.forEach { type ->
            assertEquals(false, viewModel.uiStateFlow.value.nodes[1].unlocked)
            viewModel.selectRoot(viewModel.uiStateFlow.value.nodes[0])
            viewModel.startMiniGame(type)
            viewModel.applyMiniGameResult(RootMiniGameResult(1, true, "", ""))
        }
        assertTrue(viewModel.uiStateFlow.value.nodes[1].unlocked)
    }

    @Test
    fun masteryTestScoresARound() {
        val viewModel = WordMasteryTestViewModel(resolver, graph.words.userWordProgressDao(), graph.dict.dictDatabaseDao(), graph.wordRepository)
        viewModel.load(true)
        idleUntil { viewModel.uiStateFlow.value.questions.isNotEmpty() }
        val questions = viewModel.uiStateFlow.value.questions
        assertTrue(questions.isNotEmpty())
        // Wrong answers use (correct + 1) % size, the next option round, which differs from the
        // right one whenever there are at least two options.
        questions.forEachIndexed { index, question ->
            // Right answers on the first half only.
            viewModel.selectOption(if (index < questions.size / 2) question.correctOptionIndex else (question.correctOptionIndex + 1) % question.options.size)
            viewModel.moveToNext()
        }
        val result = viewModel.uiStateFlow.value.result
        assertNotNull(result)
        assertEquals(questions.size / 2, result!!.correctCount)
        // questions.size / 2 is integer division done first. 10 questions give 5 right and a score
        // of 50; 7 give 3 right and round(300 / 7 = 42.86) = 43.
        assertEquals(Math.round(questions.size / 2 * 100f / questions.size), result.score)
    }

    @Test
    fun duelPlaysARoundAndKeepsPkStats() {
        val viewModel = BattleDuelViewModel(resolver, graph.words.userWordProgressDao(), graph.dict.dictDatabaseDao(), graph.words.pkStatsDao(), graph.wordRepository)
        viewModel.load(true)
        idleUntil { viewModel.uiState.value.questions.isNotEmpty() }
        val questions = viewModel.uiState.value.questions
        assertTrue(questions.isNotEmpty())
        questions.forEach { question ->
            viewModel.selectOption(question.correctOptionIndex)
            viewModel.moveToNext()
        }
        // The counts are written once the result shows.
        val stats = { runBlocking { graph.words.pkStatsDao().getByUserId(userId) } }
        idleUntil { stats() != null }
        assertNotNull(viewModel.uiState.value.result)
        val counts = stats()
        // One round is recorded as exactly one win or one loss.
        assertEquals(1, counts!!.winCount + counts.loseCount)
    }

    @Test
    fun rootMapFallsBackToTheDictionaryWithTheServerGone() {
        // The server is stopped before the view model exists, so every load in this test finds it
        // gone. The map must still list both roots, in the same order as with the server up.
        graph.server.stop()
        val viewModel = RootReviewGameViewModel(graph.appState, graph.words.userWordProgressDao(), graph.dict.dictDatabaseDao(), RootReviewProgressStore(graph.kv), graph.planManager, graph.wordRepository)
        viewModel.loadMap(true)
        idleUntil { viewModel.uiStateFlow.value.nodes.isNotEmpty() }
        assertEquals(listOf("port", "spect"), viewModel.uiStateFlow.value.nodes.map { it.root })
    }
}
