/*
 * Drives the vocabulary list view model directly on a data graph. It loads the list, marks the
 * first word known, and checks both the state's learned count and the stored progress row, then
 * unmarks the word. awaitMain waits on the state until its predicate holds, so each step sees the
 * previous write before it goes on.
 */
package braneno.app.ui.feature_vocabulary.list

import braneno.app.ui.feature_vocabulary.VocabularyTestSession
import braneno.fu.app.data.repository.impl.DataGraph
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VocabularyListViewModelTest {
    private val g = DataGraph()

    @After
    fun stop() = g.close()

    @Test
    fun markKnownSavesMasteryAndCountsTheWord() {
        val userId = VocabularyTestSession.signInOnBook(g, "CET4")
        val vm = VocabularyListViewModel(g.appState, g.wordRepository, g.progressRepository, g.syncManager, g.dict.dictDatabaseDao(), g.words.rootAffixVariantDao())
        vm.load("ex")
        val loaded = VocabularyTestSession.awaitMain({ vm.state.value }) { !it.isLoading && it.words.isNotEmpty() }
        // the list is grouped by root with a letter index of the roots' first letters
        assertTrue(loaded.availableLetters.isNotEmpty())
        val word = loaded.words.first()

        vm.setKnown(setOf(word.id), true)
        // Marking one word raises learnedCount by exactly one over the loaded snapshot, for
        // example 5 to 6.
        val marked = VocabularyTestSession.awaitMain({ vm.state.value }) { it.learnedCount == loaded.learnedCount + 1 }
        assertTrue(marked.words.first { it.id == word.id }.isKnown)
        // The mark also reaches the progress repository as a mastery of at least 100 with a
        // learnedAt time.
        val progress = runBlocking { g.progressRepository.getWordProgress(userId, "CET4", word.id) }!!
        assertTrue(progress.masteryScore >= 100 && progress.learnedAt != null)

        // Unmarking brings the count back to the loaded value, for example 6 to 5.
        vm.setKnown(setOf(word.id), false)
        assertEquals(loaded.learnedCount, VocabularyTestSession.awaitMain({ vm.state.value }) { it.learnedCount == loaded.learnedCount }.learnedCount)
    }
}
