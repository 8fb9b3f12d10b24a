/*
 * Logs a user into a fresh DataGraph and runs loadRootTreeDemo with the root " Spect ", padded and
 * mixed-case. The three mutableStateOf holders are the outputs the loader writes. The test checks
 * that loading ends and that the selection holds the root trimmed and lowercased. It also checks
 * that exactly one returned graph belongs to that root and contains the word inspect.
 */
package braneno.fu.app.ui.feature_study.sub_study

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.model.RootFamilyGraph
import braneno.fu.app.data.repository.impl.DataGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadRootTreeDemoTest {
    /**
     * A new DataGraph is made for each test instance, and tearDown closes it after each test.
     */
    private val g = DataGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun theRequestedRootsFamilyIsSyncedAndSelected() = runBlocking {
        g.login("13800000002")
        val loading = mutableStateOf(true)
        val graphs = mutableStateOf<List<RootFamilyGraph>>(emptyList())
        val selected = mutableStateOf("")

        // The root goes in with spaces and a capital, so the assertions below show it is trimmed
        // and lowercased before it is used.
        loadRootTreeDemo(" Spect ", g.contentRepository, g.appState, g.progressRepository, loading, graphs, selected)

        assertFalse(loading.value)
        assertEquals("spect", selected.value)
        // single fails when no graph carries this root and also when more than one does, so a
        // duplicate graph is caught too.
        val graph = graphs.value.single { it.root == "spect" }
        assertTrue(graph.graph.nodes.any { it.word == "inspect" })
    }
}
