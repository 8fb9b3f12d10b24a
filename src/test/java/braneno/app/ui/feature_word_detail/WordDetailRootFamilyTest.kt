/*
 * Renders word detail for word 1001 in browse mode and checks that the root family list places
 * each member's meaning right after the member. It waits on the view model's dynamicRootFamilies
 * rather than on screen text, then scrolls to spectator and compares positions in the screen text
 * list.
 */
package braneno.app.ui.feature_word_detail

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.navigation2.RouteStack
import app.navigation2.SplitLocals
import app.utils.AppGraph
import app.utils.Screen
import braneno.fu.app.data.state.AppStateHolder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordDetailRootFamilyTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theRootFamilyShowsEachMembersMeaningUnderIt() {
        graph.koin.get<AppStateHolder>().setBookProgress(3, "CET4", "CET4")
        val viewModel = graph.koin.get<WordDetailViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(SplitLocals.LocalSplitInfo provides RouteStack("word_detail/browse")) {
                WordDetailScreen(word = "browse", wordId = 1001L, viewModel = viewModel, onBack = {}, onOpenWordDetailMore = { _, _ -> })
            }
        }
        val view = activity.window.decorView
        // Waits until the view model holds root families; 20 is the limit passed to
        // Screen.runUntil.
        assertTrue(Screen.runUntil(20) { viewModel.uiState.value.dynamicRootFamilies.isNotEmpty() })
        // Scrolls the card down, as a finger would, until the family's spectator shows.
        Screen.scrollTo(view, "spectator")
        val texts = Screen.texts(view)
        // Adjacent indices tie the meaning to its word: if spectator is at index 10, the meaning
        // must be at 11.
        assertTrue(texts.toString(), texts.indexOf("n. 观众；旁观者") == texts.indexOf("spectator") + 1)
    }
}
