/*
 * Runs WordLookupViewModel over a real WordLookupResolver built from the stores of a DataGraph,
 * and sends it three queries in turn. A prefix must list only words that start with it, an exact
 * word must become selected with its detail loaded, and a query that matches nothing must leave no
 * results and no selection. Each step blocks until the state stops loading, so the queries never
 * overlap.
 */
package braneno.app.ui.feature_word_lookup

import android.app.Application
import braneno.app.data.cache.SharedWordContentMemoryCache
import braneno.app.domain.usecase.WordLookupResolver
import braneno.app.domain.usecase.WordLookupSearchItem
import braneno.app.ui.feature_vocabulary.VocabularyTestSession.awaitMain
import braneno.fu.app.data.repository.impl.DataGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordLookupViewModelTest {
    private val g = DataGraph()

    @After
    fun stop() = g.close()

    @Test
    fun prefixSearchSelectsTheExactWordAndShowsNoneFound() {
        val resolver = WordLookupResolver(
            g.appState, g.dict.dictDatabaseDao(), g.words.wordContentDao(), g.words.userWordProgressDao(),
            SharedWordContentMemoryCache(), g.wordRepository,
        )
        val vm = WordLookupViewModel(resolver)
        vm.onQueryChange("re")
        val found = awaitMain({ vm.state.value }) { !it.isLoading }
        // The cast assumes every result row is a WordLookupSearchItem, and it throws if any row is
        // another kind.
        val names = found.results.map { (it as WordLookupSearchItem).wordName }
        assertTrue(names.containsAll(listOf("reduce", "reform", "report", "respect", "revise")))
        assertTrue(names.all { it.startsWith("re") })

        vm.onQueryChange("report")
        // This waits for a loaded detail as well as the end of loading, because the selection is
        // what this step checks.
        val exact = awaitMain({ vm.state.value }) { !it.isLoading && it.selectedDetail != null }
        assertEquals("report", exact.selectedWordName)
        assertEquals("report", exact.selectedDetail?.wordName)

        vm.onQueryChange("zzq")
        val none = awaitMain({ vm.state.value }) { !it.isLoading }
        assertTrue(none.results.isEmpty())
        assertNull(none.selectedDetail)
    }
}
