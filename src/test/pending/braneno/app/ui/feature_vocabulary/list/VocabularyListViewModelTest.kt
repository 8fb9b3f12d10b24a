package braneno.app.ui.feature_vocabulary.list

import app.common.ProgressRepository
import braneno.app.ui.feature_vocabulary.VocabularyTestApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VocabularyListViewModelTest {
    private val app = VocabularyTestApp()

    @After
    fun stop() = app.stop()

    @Test
    fun markKnownSavesMasteryAndCountsTheWord() {
        app.selectBook("CET4")
        val vm = app.koin.get<VocabularyListViewModel>()
        vm.load("basic")
        val loaded = VocabularyTestApp.awaitMain({ vm.state.value }) { !it.isLoading && it.words.isNotEmpty() }
        // the list is grouped by root with a letter index of the roots' first letters
        assertTrue(loaded.availableLetters.isNotEmpty())
        val word = loaded.words.first()

        vm.setKnown(setOf(word.id), true)
        val marked = VocabularyTestApp.awaitMain({ vm.state.value }) { it.learnedCount == loaded.learnedCount + 1 }
        assertTrue(marked.words.first { it.id == word.id }.isKnown)
        val progress = runBlocking { app.koin.get<ProgressRepository>().getWordProgress(app.userId, "CET4", word.id) }!!
        assertTrue(progress.masteryScore >= 100 && progress.learnedAt != null)

        vm.setKnown(setOf(word.id), false)
        assertEquals(loaded.learnedCount, VocabularyTestApp.awaitMain({ vm.state.value }) { it.learnedCount == loaded.learnedCount }.learnedCount)
    }
}
