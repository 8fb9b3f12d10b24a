/*
 * Loads the dictionary database into RootDictionaryViewModel and checks its state after
 * initialize. Loading runs off the test thread, so the test polls for up to five seconds, idling
 * the main looper every 20 ms. It stops once loading is over and roots are present. It then
 * requires no error message and the expected meaning for the dict root.
 */
package braneno.app.ui.feature_study.sub_study

import android.app.Application
import braneno.catalog.app.data.local.db.DictionaryDatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootDictionaryViewModelTest {
    @Test
    fun loadsTheRootsOfTheShippedDictionary() = runBlocking {
        val db = DictionaryDatabaseBuilder.create(RuntimeEnvironment.getApplication())
        val viewModel = RootDictionaryViewModel(db.dictDatabaseDao())

        viewModel.initialize()
        val deadline = System.currentTimeMillis() + 5_000
        // Waiting on the root list as well covers a state where isLoading is false but no roots
        // have arrived yet.
        while ((viewModel.uiState.value.isLoading || viewModel.uiState.value.roots.isEmpty()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val state = viewModel.uiState.value
        assertFalse(state.isLoading)
        assertNull(state.errorMessage)
        assertEquals("说，言", state.roots.first { it.root == "dict" }.meaning)
        db.close()
    }
}
