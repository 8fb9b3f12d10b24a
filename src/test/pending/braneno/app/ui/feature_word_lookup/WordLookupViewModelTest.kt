package braneno.app.ui.feature_word_lookup

import braneno.app.domain.usecase.WordLookupSearchItem
import braneno.app.ui.feature_vocabulary.VocabularyTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordLookupViewModelTest {
    private val app = VocabularyTestApp()

    @After
    fun stop() = app.stop()

    @Test
    fun prefixSearchSelectsTheExactWordAndShowsNoneFound() {
        val vm = app.koin.get<WordLookupViewModel>()
        vm.onQueryChange("re")
        val found = VocabularyTestApp.awaitMain({ vm.state.value }) { !it.isLoading }
        val names = found.results.map { (it as WordLookupSearchItem).wordName }
        assertTrue(names.containsAll(listOf("reduce", "reform", "report", "respect", "revise")))
        assertTrue(names.all { it.startsWith("re") })

        vm.onQueryChange("report")
        val exact = VocabularyTestApp.awaitMain({ vm.state.value }) { !it.isLoading && it.selectedDetail != null }
        assertEquals("report", exact.selectedWordName)
        assertEquals("report", exact.selectedDetail?.wordName)

        vm.onQueryChange("zzq")
        val none = VocabularyTestApp.awaitMain({ vm.state.value }) { !it.isLoading }
        assertTrue(none.results.isEmpty())
        assertNull(none.selectedDetail)
    }
}
