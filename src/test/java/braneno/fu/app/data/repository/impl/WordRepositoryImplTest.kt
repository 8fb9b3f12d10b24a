/*
 * Checks where word content comes from after a login. A word held only in the dictionary comes
 * back with the definition id "dict:1042". Fetching word 1041 through the repository stores it in
 * the words database. After the server stops, the same fetch returns equal content.
 */
package braneno.fu.app.data.repository.impl

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordRepositoryImplTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own server and
     * databases.
     */
    private val graph = DataGraph()

    @After
    fun close() = graph.close()

    @Test
    fun wordContentComesFromTheServerThenFromLocalStorageThenFromTheDictionary() = runBlocking {
        graph.login()
        val dictionaryOnly = graph.wordContentStore.getWordById(1042)!!
        assertEquals(listOf("dict:1042"), dictionaryOnly.definitions.orEmpty().map { it.id })

        val fetched = graph.wordRepository.fetchWordContent(1041)
        assertNotNull(fetched)
        assertTrue(graph.words.wordContentDao().getById(1041) != null)

        // With the server stopped, the second fetch can only be served from the row the first
        // fetch stored.
        graph.server.stop()
        val local = graph.wordRepository.fetchWordContent(1041)
        assertEquals(fetched, local)
    }
}
