package braneno.app.ui.feature_word_detail

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
            WordDetailScreen(word = "browse", wordId = 1001L, viewModel = viewModel, onBack = {}, onOpenWordDetailMore = { _, _ -> })
        }
        val view = activity.window.decorView
        assertTrue(Screen.runUntil(20) { viewModel.uiState.value.dynamicRootFamilies.isNotEmpty() })
        // Scrolls the card down, as a finger would, until the family's spectator shows.
        Screen.runUntil(20) {
            scrollable(view)?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
            "spectator" in Screen.texts(view)
        }
        val texts = Screen.texts(view)
        assertTrue(texts.toString(), texts.indexOf("n. 观众；旁观者") == texts.indexOf("spectator") + 1)
    }

    private fun scrollable(view: View): SemanticsNode? = when (view) {
        is RootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { scrollable(view.getChildAt(it)) }
        else -> null
    }

    private fun find(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsActions.ScrollBy in it.config && it.size.height > it.size.width } ?: node.children.firstNotNullOfOrNull { find(it) }
}
