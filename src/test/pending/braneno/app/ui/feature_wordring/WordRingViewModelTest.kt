package braneno.app.ui.feature_wordring

import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.ui.feature_vocabulary.VocabularyTestApp
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordRingViewModelTest {
    private val app = VocabularyTestApp()

    @After
    fun stop() = app.stop()

    @Test
    fun ringShowsTheWordsOfALearnedRootByLevel() {
        app.selectBook("CET4")
        // "inspect" (core, root spect) has been learned
        runBlocking {
            app.koin.get<UserWordProgressDao>().upsert(
                UserWordProgressEntity(userId = app.userId, bookId = "CET4", wordId = 1001, wordLevel = 1, primaryRoot = "spect", learnedAt = 1L)
            )
        }
        val vm = app.koin.get<WordRingViewModel>()
        vm.load(WordRingLevel.ALL, null)
        val all = VocabularyTestApp.awaitMain({ vm.uiState.value }) { !it.isLoading && it.entries.isNotEmpty() }
        assertEquals("spect", all.selectedRoot)
        assertEquals(listOf("expect", "inspect", "respect", "spectator", "suspect"), all.entries.map { it.word })
        assertTrue(all.entries.first { it.word == "inspect" }.pos == WordRingPartOfSpeech.VERB)

        vm.selectLevel(WordRingLevel.CORE)
        val core = VocabularyTestApp.awaitMain({ vm.uiState.value }) { !it.isLoading && it.selectedLevel == WordRingLevel.CORE }
        assertEquals(listOf("expect", "inspect", "respect"), core.entries.map { it.word })
    }
}
