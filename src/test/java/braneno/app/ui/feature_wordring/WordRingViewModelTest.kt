/*
 * Checks WordRingViewModel on a DataGraph for a user signed in on CET4 who has progress for word
 * 1001 under root spect. It covers loading the ring at all levels, then narrowing it to core
 * words, and loading after the server has been stopped. Loads finish asynchronously, so awaitMain
 * keeps re-reading uiState until its predicate holds.
 */
package braneno.app.ui.feature_wordring

import braneno.app.ui.feature_vocabulary.VocabularyTestSession
import braneno.fu.app.data.repository.impl.DataGraph
import org.robolectric.annotation.Config
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordRingViewModelTest {
    private val g = DataGraph()

    @After
    fun stop() = g.close()

    /** Signs in on CET4 with "inspect" (core, root spect) learned, and makes the ring's view model. */
    private fun ringWithSpectLearned(): WordRingViewModel {
        val userId = VocabularyTestSession.signInOnBook(g, "CET4")
        runBlocking {
            // The progress row is written straight into the local store, so the ring finds spect
            // as a learned root without any study session.
            g.words.userWordProgressDao().upsert(
                UserWordProgressEntity(userId = userId, bookId = "CET4", wordId = 1001, wordLevel = 1, primaryRoot = "spect", learnedAt = 1L)
            )
        }
        return WordRingViewModel(g.appState, g.dict.dictDatabaseDao(), g.words.userWordProgressDao(), g.planManager, g.wordRepository)
    }

    @Test
    fun ringShowsTheWordsOfALearnedRootByLevel() {
        val vm = ringWithSpectLearned()
        // With no root passed, the view model picks one itself; spect is the only learned root, so
        // it is the one selected.
        vm.load(WordRingLevel.ALL, null)
        val all = VocabularyTestSession.awaitMain({ vm.uiState.value }) { !it.isLoading && it.entries.isNotEmpty() }
        assertEquals("spect", all.selectedRoot)
        // All five words of the spect ring are expected, in this order.
        assertEquals(listOf("expect", "inspect", "respect", "spectator", "suspect"), all.entries.map { it.word })
        assertTrue(all.entries.first { it.word == "inspect" }.pos == WordRingPartOfSpeech.VERB)

        vm.selectLevel(WordRingLevel.CORE)
        val core = VocabularyTestSession.awaitMain({ vm.uiState.value }) { !it.isLoading && it.selectedLevel == WordRingLevel.CORE }
        // The core level keeps three of the five words.
        assertEquals(listOf("expect", "inspect", "respect"), core.entries.map { it.word })
    }

    @Test
    fun ringLoadWithTheServerGoneShowsAnErrorToRetry() {
        val vm = ringWithSpectLearned()
        // With the server stopped the load cannot complete, so it must end with isLoading false
        // and an error message instead of staying in loading.
        g.server.stop()
        vm.load(WordRingLevel.ALL, null)
        val state = VocabularyTestSession.awaitMain({ vm.uiState.value }) { !it.isLoading }
        assertFalse(state.isLoading)
        assertNotNull(state.errorMessage)
    }
}
